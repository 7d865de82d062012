/*
 * Concrete binding for activity_add_card that sends clicks on the add button and on the image view
 * in slot 1 to the bound AddCardEventHandler. mDirtyFlags records pending work: 0x1 for a new
 * handler and 0x2 for a full invalidate. executeBindings reads and clears these bits under the
 * lock and attaches the listeners only when 0x2 is set. Each listener carries a source id and
 * calls _internalCallbackOnClick, which reads the handler at click time, so replacing the handler
 * needs no new listeners.
 */
package com.velvovio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvovio.R;

public class ActivityAddCardBindingImpl extends ActivityAddCardBinding implements com.velvovio.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to their slots in the array built by mapBindings; slots 3 and 4 become the
    // toolbar and card widget passed to the superclass.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 3);
    sViewsWithIds.put(R.id.cardInputWidget, 4);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView1;
  @Nullable
  private final android.view.View.OnClickListener mCallback30;
  @Nullable
  private final android.view.View.OnClickListener mCallback31;

  public ActivityAddCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the length of the bindings array, covering slots 0 through 4 read by the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityAddCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count is 0 because no observable fields are tracked, which matches onFieldChange
    // returning false.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (com.velvovio.customviews.button.ButtonBold) bindings[2]
        , (com.stripe.android.view.CardInputWidget) bindings[4]
        , (android.widget.RelativeLayout) bindings[0]
        );
    this.btnAdd.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.rlMainContainer.setTag(null);
    setRootTag(root);
    // listeners
    mCallback30 = new com.velvovio.generated.callback.OnClickListener(this, 1);
    mCallback31 = new com.velvovio.generated.callback.OnClickListener(this, 2);
    // Marks everything dirty so that the first executeBindings attaches both click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 bit is replaced; 0x2 alone is enough for
        // executeBindings to attach the listeners.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other BR id gives false, which tells the caller that this layout has no such variable.
    if (com.velvovio.BR.mAddCardEventHandler == variableId) {
      setMAddCardEventHandler((com.velvovio.ui.addcard.presenter.AddCardEventHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMAddCardEventHandler(@Nullable com.velvovio.ui.addcard.presenter.AddCardEventHandler MAddCardEventHandler) {
    this.mMAddCardEventHandler = MAddCardEventHandler;
    synchronized(this) {
      // Nothing in executeBindings checks 0x1, because the handler is read only when a click
      // arrives.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.velvovio.BR.mAddCardEventHandler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock lets setters called during binding set fresh bits for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    com.velvovio.ui.addcard.presenter.AddCardEventHandler mAddCardEventHandler = mMAddCardEventHandler;

    // Only a full invalidate (0x2) attaches listeners; a handler change alone (0x1) leaves the
    // current listeners in place.
    if ((dirtyFlags & 0x2L) != 0) {

        this.btnAdd.setOnClickListener(mCallback31);
        this.mboundView1.setOnClickListener(mCallback30);
    }
  }

  /**
   * Starts with all bits set until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  @SuppressWarnings("unchecked")
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // mAddCardEventHandler
    com.velvovio.ui.addcard.presenter.AddCardEventHandler mAddCardEventHandler = mMAddCardEventHandler;
    // mAddCardEventHandler != null
    boolean mAddCardEventHandlerJavaLangObjectNull = false;



    // With no handler set, a click does nothing instead of throwing.
    mAddCardEventHandlerJavaLangObjectNull = (mAddCardEventHandler) != (null);
    if (mAddCardEventHandlerJavaLangObjectNull) {




        // A source id other than 1 or 2 matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                mAddCardEventHandler.onBackClicked(callbackArg_0);
                break;
            }
            case 2: {
                mAddCardEventHandler.onAddClicked(callbackArg_0);
                break;
            }
        }
    }
  }
}
