/*
 * Binds the select-card screen. It takes the views located by mapBindings, puts one click listener
 * on the image view in slot 1 and another on btnAddNewCard, and routes both to the current
 * SelectCardEventHandler. The two listeners carry source ids 1 and 2, and _internalCallbackOnClick
 * switches on that id to call onBackClicked or onAddNewCardClicked. mDirtyFlags, guarded by
 * synchronized(this), records pending work: invalidateAll sets 0x2, the handler setter sets 0x1,
 * and executeBindings copies and clears them, reinstalling listeners only for 0x2.
 */
package com.velvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvovio.R;

public class ActivitySelectCardBindingImpl extends ActivitySelectCardBinding implements com.velvovio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only two views are mapped by id here; slots 0, 1 and 2 (the root, the image view and the
        // button) are not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.recyclerviewCards, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    private final View.OnClickListener mCallback72;
    private final View.OnClickListener mCallback73;

    public ActivitySelectCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, indexes 0 to 4, one for each view used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySelectCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor: the toolbar from slot 3, the button from
        // slot 2, the list from slot 4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.velvovio.customviews.button.ButtonBold) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.btnAddNewCard.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new com.velvovio.generated.callback.OnClickListener(this, 1);
        mCallback73 = new com.velvovio.generated.callback.OnClickListener(this, 2);
        // Called after both listeners exist so the first rebind can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, the bit that makes executeBindings attach both
                // listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids leave state unchanged and return false.
        if (com.velvovio.BR.mSelectCardEventHandler == variableId) {
            setMSelectCardEventHandler((com.velvovio.ui.selectcard.presenter.SelectCardEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMSelectCardEventHandler(@Nullable com.velvovio.ui.selectcard.presenter.SelectCardEventHandler MSelectCardEventHandler) {
        this.mMSelectCardEventHandler = MSelectCardEventHandler;
        synchronized(this) {
            // Sets only 0x1, which does not reattach the listeners. None is needed, because each
            // click rereads the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velvovio.BR.mSelectCardEventHandler);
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
            // Clearing inside the lock keeps bits set by a later setter call for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvovio.ui.selectcard.presenter.SelectCardEventHandler mSelectCardEventHandler = mMSelectCardEventHandler;
        if ((dirtyFlags & 0x2L) != 0) {

            // Each view gets the listener whose source id matches its branch: id 2 for the button
            // and id 1 for the image view.
            this.btnAddNewCard.setOnClickListener(mCallback73);
            this.mboundView1.setOnClickListener(mCallback72);
        }
    }
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An id other than 1 or 2 matches no case, and the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // mMSelectCardEventHandler != null
                boolean mMSelectCardEventHandlerJavaLangObjectNull = false;
                // mMSelectCardEventHandler
                com.velvovio.ui.selectcard.presenter.SelectCardEventHandler mMSelectCardEventHandler = this.mMSelectCardEventHandler;



                mMSelectCardEventHandlerJavaLangObjectNull = (mMSelectCardEventHandler) != (null);
                // Without a handler the back click does nothing.
                if (mMSelectCardEventHandlerJavaLangObjectNull) {




                    mMSelectCardEventHandler.onBackClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mMSelectCardEventHandler != null
                boolean mMSelectCardEventHandlerJavaLangObjectNull = false;
                // mMSelectCardEventHandler
                com.velvovio.ui.selectcard.presenter.SelectCardEventHandler mMSelectCardEventHandler = this.mMSelectCardEventHandler;



                mMSelectCardEventHandlerJavaLangObjectNull = (mMSelectCardEventHandler) != (null);
                if (mMSelectCardEventHandlerJavaLangObjectNull) {




                    // The same null rule applies as in the back branch: with no handler, nothing
                    // is called.
                    mMSelectCardEventHandler.onAddNewCardClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mSelectCardEventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
