/*
 * Binds the manage-cards layout to a ManageCardsEventHandler and forwards two clicks to it. The
 * constructor maps a 6-slot view array, passes the typed views to ActivityManageCardsBinding,
 * builds two listeners with source ids 1 and 2, and calls invalidateAll. executeBindings attaches
 * them when dirty bit 0x2 is set. _internalCallbackOnClick reads the current handler and calls
 * onBackClicked for id 1 or onAddNewCardClicked for id 2. Setting the handler only sets bit 0x1,
 * which leaves the listeners in place.
 */
package com.velvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityManageCardsBindingImpl extends ActivityManageCardsBinding implements com.velvovio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 5 are found by resource id. Slots 0 to 2 come from layout binding tags, which
        // the constructor clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvovio.R.id.appBarLayout, 3);
        sViewsWithIds.put(com.velvovio.R.id.llRecyclerCardContainer, 4);
        sViewsWithIds.put(com.velvovio.R.id.recyclerviewCards, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    private final View.OnClickListener mCallback78;
    private final View.OnClickListener mCallback79;

    public ActivityManageCardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length, one more than the highest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityManageCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor. Here the root layout,
        // bindings[0], is passed up as rlMainContainer.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.velvovio.customviews.button.ButtonBold) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.btnAddNewCard.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rlMainContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback78 = new com.velvovio.generated.callback.OnClickListener(this, 1);
        mCallback79 = new com.velvovio.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 remains pending, so the next executeBindings pass attaches both
                // listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction, with all bits set, until the first
            // executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false.
        if (com.velvovio.BR.mManageCardsEventHandler == variableId) {
            setMManageCardsEventHandler((com.velvovio.ui.managecards.presenter.ManageCardsEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMManageCardsEventHandler(@Nullable com.velvovio.ui.managecards.presenter.ManageCardsEventHandler MManageCardsEventHandler) {
        this.mMManageCardsEventHandler = MManageCardsEventHandler;
        synchronized(this) {
            // executeBindings does nothing for bit 0x1 alone. The attached listeners read the new
            // handler on their next click, and null makes clicks do nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velvovio.BR.mManageCardsEventHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to super means no fields are observed, so there is nothing to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock keeps a concurrently set bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvovio.ui.managecards.presenter.ManageCardsEventHandler mManageCardsEventHandler = mMManageCardsEventHandler;
        // For example, after only a handler change, 0x1 & 0x2 is 0, so neither listener is set
        // again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnAddNewCard.setOnClickListener(mCallback79);
            this.mboundView1.setOnClickListener(mCallback78);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch checks and calls one local copy of the handler, so a handler cleared
        // mid-click is not called. An id other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // mMManageCardsEventHandler != null
                boolean mMManageCardsEventHandlerJavaLangObjectNull = false;
                // mMManageCardsEventHandler
                com.velvovio.ui.managecards.presenter.ManageCardsEventHandler mMManageCardsEventHandler = this.mMManageCardsEventHandler;



                mMManageCardsEventHandlerJavaLangObjectNull = (mMManageCardsEventHandler) != (null);
                if (mMManageCardsEventHandlerJavaLangObjectNull) {
                    mMManageCardsEventHandler.onBackClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mMManageCardsEventHandler != null
                boolean mMManageCardsEventHandlerJavaLangObjectNull = false;
                // mMManageCardsEventHandler
                com.velvovio.ui.managecards.presenter.ManageCardsEventHandler mMManageCardsEventHandler = this.mMManageCardsEventHandler;



                mMManageCardsEventHandlerJavaLangObjectNull = (mMManageCardsEventHandler) != (null);
                if (mMManageCardsEventHandlerJavaLangObjectNull) {
                    mMManageCardsEventHandler.onAddNewCardClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
    flag 0 (0x1L): mManageCardsEventHandler
    flag 1 (0x2L): null
    flag mapping end*/
}
