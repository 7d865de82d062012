/*
 * Keeps an outgoing image row in step with a ChatDO: the formatted date goes to a text view and
 * the read status picks the tick icon beside it. setVm sets bit 0x1 and schedules a rebind, and
 * invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock, reads vm once
 * and writes both views; the picture view ivImage is mapped but not written.
 */
package com.velvovio.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.velvovio.R;

public class ItemOutgoingImageBindingImpl extends ItemOutgoingImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ivImage is found by id, into slot 3; root, date text and status icon take slots 0
        // to 2 from their binding tags.
        sViewsWithIds.put(R.id.ivImage, 3);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.velvovio.customviews.textview.TextViewLight mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public ItemOutgoingImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, date text, status icon and picture.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemOutgoingImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.velvovio.customviews.textview.TextViewLight) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first pass so date and icon are filled before setVm is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 means refresh everything and 0x1 means vm changed; executeBindings accepts
            // either through the 0x3 mask.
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
        // Listeners on this binding are told first; the view writes wait for the scheduled
        // executeBindings.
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
            dirtyFlags = mDirtyFlags;
            // Clearing in the same locked step means a setVm arriving mid-pass sets its bit again
            // and gets another pass.
            mDirtyFlags = 0;
        }
        java.lang.String vmFormattedDate = null;
        com.velvovio.ui.chat.model.ChatDO vm = mVm;
        boolean vmReadStatusInt0 = false;
        Drawable vmReadStatusInt0IcDeliveredIcSeen = null;
        int vmReadStatus = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With vm null, readStatus stays 0, so the row shows the delivered icon and an
                // empty date.
                if (vm != null) {
                    // read vm.formattedDate()
                    vmFormattedDate = vm.formattedDate();
                    // read vm.readStatus
                    vmReadStatus = vm.getReadStatus();
                }


                // read vm.readStatus == 0
                vmReadStatusInt0 = (vmReadStatus) == (0);
            // 0x8 marks readStatus == 0 and 0x4 any other value; the writes below test only 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                if(vmReadStatusInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read vm.readStatus == 0 ? R.drawable.ic_delivered_black_14dp : R.drawable.ic_seen_black_14dp
                vmReadStatusInt0IcDeliveredIcSeen = AppCompatResources.getDrawable(mboundView2.getContext(),
                        vmReadStatusInt0 ? R.drawable.ic_delivered_black_14dp : R.drawable.ic_seen_black_14dp);
        }
        // Both views are written together, and skipped when neither the vm bit nor the invalidate
        // bit was set.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmFormattedDate);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, vmReadStatusInt0IcDeliveredIcSeen);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
