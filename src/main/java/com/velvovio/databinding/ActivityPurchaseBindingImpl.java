/*
 * Binds activity_purchase without attaching any listener. The constructor has mapBindings fill 4
 * slots, passes three views to the base class and keeps the root LinearLayoutCompat privately. The
 * handler setter only stores the value. The dirty flags therefore just record that a pass is
 * pending, and executeBindings clears them without changing any view.
 */
package com.velvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovio.R;

public class ActivityPurchaseBindingImpl extends ActivityPurchaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 1 to 3. Slot 0, the root, is found by binding tag.
        sViewsWithIds.put(R.id.gifPlayer, 1);
        sViewsWithIds.put(R.id.tvMessage, 2);
        sViewsWithIds.put(R.id.tvErrorMessage, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // General
    private long mDirtyFlags = -1L;

    public ActivityPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 4 slots, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velvovio.customviews.gifplayer.GifPlayer) bindings[1]
            , (com.velvovio.customviews.textview.TextViewMedium) bindings[3]
            , (com.velvovio.customviews.textview.TextViewRegular) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so hasPendingBindings returns true until the first
        // executeBindings clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false and changes nothing.
        if (com.velvovio.BR.mPurchaseEventHandler == variableId) {
            setMPurchaseEventHandler((com.velvovio.ui.purchase.presenter.PurchaseEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the handler. It sets no dirty bit, sends no property notification and requests
     * no rebind, so hasPendingBindings is not affected, while getMPurchaseEventHandler returns the
     * new value at once.
     */
    public void setMPurchaseEventHandler(@Nullable com.velvovio.ui.purchase.presenter.PurchaseEventHandler MPurchaseEventHandler) {
        this.mMPurchaseEventHandler = MPurchaseEventHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on the flags, so the pass just resets them to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
