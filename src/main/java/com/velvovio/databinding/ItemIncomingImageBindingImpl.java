/*
 * Keeps an incoming image row in step with a ChatDO by showing its formatted date in a text view.
 * setVm stores the model, sets bit 0x1 and schedules a rebind, and invalidateAll sets 0x2.
 * executeBindings swaps the flags to zero under the lock and, if either bit was set, calls
 * formattedDate once and writes the result; the image view is mapped but not written.
 */
package com.velvovio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvovio.R;

public class ItemIncomingImageBindingImpl extends ItemIncomingImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivImage is found by id into slot 2; the root (slot 0) and the date text (slot 1) come
        // from their binding tags.
        sViewsWithIds.put(R.id.ivImage, 2);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.velvovio.customviews.textview.TextViewLight mboundView1;

    public ItemIncomingImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, date text and image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemIncomingImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.velvovio.customviews.textview.TextViewLight) bindings[1];
        // Clearing the tags removes the layout's binding markers from these views once they are
        // held in fields.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first pass so the date view is set even if setVm never runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.vm is the vm id. Any other id returns false.
        if (com.velvovio.BR.vm == variableId) {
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
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about the change first; requestRebind defers the view
        // writes to executeBindings.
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
        synchronized (this) {
            // Taking and clearing in one locked step keeps a concurrent setVm from being lost,
            // since its bit lands in the fresh field and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmFormattedDate = null;
        com.velvovio.ui.chat.model.ChatDO vm = mVm;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null vm leaves the date null, so the text view is emptied instead of keeping
                // what a reused row showed before.
                if (vm != null) {
                    // read vm.formattedDate()
                    vmFormattedDate = vm.formattedDate();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmFormattedDate);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
