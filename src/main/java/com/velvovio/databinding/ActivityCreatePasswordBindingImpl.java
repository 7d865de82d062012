/*
 * Binds the views of an inflated layout to a CreatePasswordEventHandler so that a click on
 * fabProceedArrow reaches the handler's onProceedArrowClicked. The public constructor has
 * mapBindings collect ten views into an array, and the private constructor hands them to the
 * superclass by slot, clears their tags and builds one click wrapper. mDirtyFlags, guarded by
 * synchronized(this), records what needs rebinding: invalidateAll and the handler setter raise
 * bits, and executeBindings consumes them and attaches the wrapper. Clicks return through
 * _internalCallbackOnClick, which reads whichever handler is set at that moment.
 */
package com.velvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovio.R;

public class ActivityCreatePasswordBindingImpl extends ActivityCreatePasswordBinding implements com.velvovio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. These slots must
        // match the indices cast in the private constructor, so cbPolicy in slot 8 becomes
        // the first view passed to super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvCreatePassword, 2);
        sViewsWithIds.put(R.id.tilPassword, 3);
        sViewsWithIds.put(R.id.etPassword, 4);
        sViewsWithIds.put(R.id.tilReEnterPassword, 5);
        sViewsWithIds.put(R.id.etReEnterPassword, 6);
        sViewsWithIds.put(R.id.llPrivacyPolicy, 7);
        sViewsWithIds.put(R.id.cbPolicy, 8);
        sViewsWithIds.put(R.id.tvPrivacyPolicy, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback90;

    public ActivityCreatePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size, slots 0 through 9; slots 0 and 1 are not in sViewsWithIds, so
        // mapBindings fills them from the layout's binding tags rather than by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCreatePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[4]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.velvovio.customviews.textview.TextViewMedium) bindings[2]
            , (com.velvovio.customviews.textview.TextViewRegular) bindings[9]
            );
        // The two views found by tag, fabProceedArrow in slot 1 and the root layout in slot 0,
        // have their binding tag cleared once they are captured.
        this.fabProceedArrow.setTag(null);
        // Slot 0 stays in this class rather than going to the superclass; its only use here is
        // clearing its tag.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback90 = new com.velvovio.generated.callback.OnClickListener(this, 1);
        // Called last so that every final field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: it replaces the all-ones start value with just
                // bit 0x2, the bit executeBindings checks before attaching the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 from the setter or 0x2 from invalidateAll, means executeBindings
            // has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.velvovio.BR.mCreatePasswordEventHandler == variableId) {
            setMCreatePasswordEventHandler((com.velvovio.ui.createpassword.presenter.CreatePasswordEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMCreatePasswordEventHandler(@Nullable com.velvovio.ui.createpassword.presenter.CreatePasswordEventHandler MCreatePasswordEventHandler) {
        this.mMCreatePasswordEventHandler = MCreatePasswordEventHandler;
        synchronized(this) {
            // Bit 0x1 alone makes executeBindings attach nothing, because flags 0x1 give 0x1 & 0x2
            // == 0; no reattaching is needed, since the listener reads the handler field again on
            // every click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velvovio.BR.mCreatePasswordEventHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes a local field count of 0),
        // so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the same lock means bits set during the rebind stay
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvovio.ui.createpassword.presenter.CreatePasswordEventHandler mMCreatePasswordEventHandler = this.mMCreatePasswordEventHandler;
        // True only after invalidateAll, which includes the first pass scheduled by the
        // constructor.
        if ((dirtyFlags & 0x2L) != 0) {

            this.fabProceedArrow.setOnClickListener(mCallback90);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mMCreatePasswordEventHandler
        com.velvovio.ui.createpassword.presenter.CreatePasswordEventHandler mMCreatePasswordEventHandler = this.mMCreatePasswordEventHandler;
        // mMCreatePasswordEventHandler != null
        boolean mMCreatePasswordEventHandlerJavaLangObjectNull = false;



        // When no handler is set the click is ignored; sourceId is not checked because 1 is the
        // only id this class creates.
        mMCreatePasswordEventHandlerJavaLangObjectNull = (mMCreatePasswordEventHandler) != (null);
        if (mMCreatePasswordEventHandlerJavaLangObjectNull) {



            mMCreatePasswordEventHandler.onProceedArrowClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMCreatePasswordEventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
