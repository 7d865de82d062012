/*
 * Binds one incoming chat message row by copying a ChatDO's message and formatted date into two
 * text views. The constructor maps four views and clears the tags on the three it keeps here. It
 * hands the container found by id to the superclass and marks everything dirty. Setting vm flags
 * bit 0x1 and requests a rebind. executeBindings then reads both strings from the current vm and
 * writes them to the views.
 */
package com.velvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovio.R;

public class ItemIncomingTextBindingImpl extends ItemIncomingTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The container is found by id into slot 3. Slots 0 to 2 are the tagged root and the two
        // text views.
        sViewsWithIds.put(R.id.llIncomingContainer, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.velvovio.customviews.textview.TextViewRegular mboundView1;
    @NonNull
    private final com.velvovio.customviews.textview.TextViewLight mboundView2;

    public ItemIncomingTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the bindings array length, covering indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemIncomingTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.velvovio.customviews.textview.TextViewRegular) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.velvovio.customviews.textview.TextViewLight) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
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
        if (com.velvovio.BR.vm == variableId) {
            // A value of the wrong type here throws ClassCastException, because the cast is
            // unchecked.
            setVm((com.velvovio.ui.chat.model.ChatDO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.velvovio.ui.chat.model.ChatDO Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Unlike the screen bindings, this bit matters: the 0x3 mask below makes a vm change
            // rewrite both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velvovio.BR.vm);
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together under the lock means a vm set during binding
            // schedules one more pass.
            mDirtyFlags = 0;
        }
        java.lang.String vmMessage = null;
        java.lang.String vmFormattedDate = null;
        com.velvovio.ui.chat.model.ChatDO vm = mVm;

        // The mask 0x3 passes when vm changed (0x1), on full invalidation (0x2), or both.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null vm both strings stay null and are still written below. TextView
                // shows null as empty, so a reused row does not keep the previous message.
                if (vm != null) {
                    // read vm.message
                    vmMessage = vm.getMessage();
                    // read vm.formattedDate()
                    vmFormattedDate = vm.formattedDate();
                }
        }
        // Uses the same mask as the read step, so the views are written whenever the values were
        // read.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmFormattedDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
