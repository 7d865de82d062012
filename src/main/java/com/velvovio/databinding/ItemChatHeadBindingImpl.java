/*
 * Keeps one chat list row in step with a ChatHeadDO: the last message text, its time, and which of
 * two text views is shown. setVm stores the model, sets bit 0x1 in mDirtyFlags and schedules a
 * rebind, while invalidateAll sets bit 0x2 instead. executeBindings takes and clears those bits
 * under the lock, then, if either was set, reads the model once and writes all four view
 * properties. mDirtyFlags is the only state shared by the setter, invalidation and the rebind
 * pass, so each access to it holds the object lock.
 */
package com.velvovio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvovio.R;

public class ItemChatHeadBindingImpl extends ItemChatHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 4);
        // ivImage and tvChatTitle are found by id into slots 4 and 5; the root container and the
        // three text views take slots 0 to 3 from their binding tags.
        sViewsWithIds.put(R.id.tvChatTitle, 5);
    }

    @NonNull
    private final com.velvovio.customviews.textview.TextViewRegular mboundView2;

    public ItemChatHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: four tagged views plus the two found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemChatHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters here: 0 is the root container, 1 tvLastMsg, 2 the unnamed text view,
        // 3 tvLastMsgTime.
        super(bindingComponent, root, 0
                , (com.velvovio.customviews.circularimageview.CircularImageView) bindings[4]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
                , (com.velvovio.customviews.textview.TextViewMedium) bindings[5]
                , (com.velvovio.customviews.textview.TextViewRegular) bindings[1]
                , (com.velvovio.customviews.textview.TextViewRegular) bindings[3]
        );
        this.llMainContainer.setTag(null);
        this.mboundView2 = (com.velvovio.customviews.textview.TextViewRegular) bindings[2];
        this.mboundView2.setTag(null);
        this.tvLastMsg.setTag(null);
        this.tvLastMsgTime.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the views are filled even before setVm is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit and 0x1 the vm bit; executeBindings treats either as a
            // reason to refresh through the 0x3 mask.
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
        // BR.vm is the id of vm. Any other id returns false so the caller can tell the variable was
        // not taken.
        if (com.velvovio.BR.vm == variableId) {
            setVm((com.velvovio.ui.chat.model.ChatHeadDO) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.velvovio.ui.chat.model.ChatHeadDO Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear that vm changed; requestRebind then schedules
        // executeBindings rather than running it now.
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
            // Copying and clearing in one locked step means a setVm landing during this pass sets
            // its bit again and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmLastMsg = null;
        com.velvovio.ui.chat.model.ChatHeadDO vm = mVm;
        int vmMessageTypeInt0ViewVisibleViewGone = 0;
        java.lang.String vmFormattedTime = null;
        boolean vmMessageTypeInt1 = false;
        int vmMessageTypeInt1ViewVisibleViewGone = 0;
        boolean vmMessageTypeInt0 = false;
        int vmMessageType = 0;

        if ((dirtyFlags & 0x3L) != 0) {



            // With vm null, messageType stays 0 and both strings stay null, so the row shows an
            // empty tvLastMsg and a blank time.
            if (vm != null) {
                // read vm.formattedTime()
                vmFormattedTime = vm.formattedTime();
                // read vm.lastMsg
                vmLastMsg = vm.getLastMsg();
                // read vm.messageType
                vmMessageType = vm.getMessageType();
            }


            // read vm.messageType == 1
            vmMessageTypeInt1 = (vmMessageType) == (1);
            // read vm.messageType == 0
            vmMessageTypeInt0 = (vmMessageType) == (0);
            // 0x20 marks messageType == 1 and 0x10 any other value; the block below does the same
            // for == 0 with 0x8 and 0x4.
            if((dirtyFlags & 0x3L) != 0) {
                if(vmMessageTypeInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmMessageTypeInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read vm.messageType == 1 ? View.VISIBLE : View.GONE
            vmMessageTypeInt1ViewVisibleViewGone = vmMessageTypeInt1 ? (View.VISIBLE) : (View.GONE);
            // read vm.messageType == 0 ? View.VISIBLE : View.GONE
            vmMessageTypeInt0ViewVisibleViewGone = vmMessageTypeInt0 ? (View.VISIBLE) : (View.GONE);
        }
        // Same mask as above, so views are touched only when vm changed or everything was
        // invalidated.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setVisibility(vmMessageTypeInt1ViewVisibleViewGone);
            this.tvLastMsg.setVisibility(vmMessageTypeInt0ViewVisibleViewGone);
            // TextViewBindingAdapter.setText leaves the view alone when the new text matches the
            // current one, so repeated rebinds with equal text cost little.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastMsg, vmLastMsg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLastMsgTime, vmFormattedTime);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
