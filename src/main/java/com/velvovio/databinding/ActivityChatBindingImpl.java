/*
 * Binds the chat screen layout to a ChatVM and a ChatEventHandler. Construction resolves the
 * layout's views into an 18-slot array and passes the named ones to the ActivityChatBinding
 * superclass. It then creates four click listeners that route back through
 * _internalCallbackOnClick by source id, and marks everything dirty. Setters record which variable
 * changed in mDirtyFlags and request a rebind. executeBindings later takes and clears those flags
 * under the lock and pushes only the affected values to views. Text typed into etMsg flows the
 * other way, through etMsgandroidTextAttrChanged into vm.chatDO.message.
 */
package com.velvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvovio.R;

public class ActivityChatBindingImpl extends ActivityChatBinding implements com.velvovio.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 6 to 17, for views looked up by id alone. Slots 0 to 5 are
     * absent here; those are the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llChatContainer, 6);
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.ivAvatar, 9);
        sViewsWithIds.put(R.id.tvChatTitle, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.llFooterContainer, 12);
        sViewsWithIds.put(R.id.ivImage, 13);
        sViewsWithIds.put(R.id.ivSendMsg, 14);
        sViewsWithIds.put(R.id.rlImagePreviewContainer, 15);
        sViewsWithIds.put(R.id.ivImagePreview, 16);
        sViewsWithIds.put(R.id.tvSend, 17);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    // Inverse Binding Event Handlers
    // writes the edited text back to vm.chatDO.message
    private androidx.databinding.InverseBindingListener etMsgandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads mVm once into a local, so the null check and the write use the same object. If
        // either vm or its chatDO is null, the edit is dropped and the model keeps its old
        // message.
        @Override
        public void onChange() {
            java.lang.String etMsgText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMsg);
            com.velvovio.ui.chat.model.ChatVM vm = mVm;
            if (vm != null) {
                com.velvovio.ui.chat.model.ChatDO vmChatDO = vm.getChatDO();
                if (vmChatDO != null) {
                    vmChatDO.setMessage(etMsgText);
                }
            }
        }
    };

    /**
     * Resolves every view under root into the bindings array; the private constructor then picks
     * them out by slot.
     */
    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array: slots 0 to 17, the highest being tvSend
        // at 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super is the count of observed local fields. None are observed here, which
     * is why onFieldChange always returns false. Example slots: bindings[0] is the root
     * rlMainContainer, bindings[3] is etMsg, and bindings[1] has no superclass field, so it is
     * kept as mboundView1.
     */
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.velvovio.customviews.edittext.EditTextRegular) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (com.velvovio.customviews.circularimageview.CircularImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (com.velvovio.customviews.textview.TextViewBold) bindings[5]
            , (com.velvovio.customviews.textview.TextViewMedium) bindings[10]
            , (com.velvovio.customviews.textview.TextViewBold) bindings[17]
            );
        // Clears the tags that located slots 0 to 5 in mapBindings, leaving the views' tags free
        // for other use.
        this.etMsg.setTag(null);
        this.frameSendImage.setTag(null);
        this.frameSendMessage.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rlMainContainer.setTag(null);
        this.tvCancel.setTag(null);
        // Links the root view to this binding so a later lookup from the view can find it.
        setRootTag(root);
        // listeners
        mCallback35 = new com.velvovio.generated.callback.OnClickListener(this, 4);
        // Source ids 1 (mboundView1, back), 2 (frameSendImage, attach image), 3 (frameSendMessage,
        // send) and 4 (tvCancel, cancel) must match the case labels in _internalCallbackOnClick.
        mCallback33 = new com.velvovio.generated.callback.OnClickListener(this, 2);
        mCallback34 = new com.velvovio.generated.callback.OnClickListener(this, 3);
        mCallback32 = new com.velvovio.generated.callback.OnClickListener(this, 1);
        // Runs after every field and listener is assigned, so the first executeBindings finds
        // nothing null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag for bindings tied to no variable. Since 0x4 &
                // 0x5 = 0x4 and 0x4 & 0x4 = 0x4, both blocks in executeBindings run, so etMsg's
                // text and all four listeners are rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means work is waiting; this layout has no child bindings to ask as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id that belongs to neither variable, leaving the binding unchanged.
        boolean variableSet = true;
        // The ids must match the values passed to notifyPropertyChanged below. Any other id returns
        // false, meaning this layout has no such variable.
        if (com.velvovio.BR.vm == variableId) {
            setVm((com.velvovio.ui.chat.model.ChatVM) variable);
        }
        else if (com.velvovio.BR.mChatEventHandler == variableId) {
            setMChatEventHandler((com.velvovio.ui.chat.presenter.ChatEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x1 passes the 0x5 test in executeBindings, so the next pass re-reads vm.chatDO.message
     * into etMsg. It fails the 0x4 test, so the listeners are not re-attached.
     */
    public void setVm(@Nullable com.velvovio.ui.chat.model.ChatVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velvovio.BR.vm);
        super.requestRebind();
    }
    /**
     * Flag 0x2 matches neither mask in executeBindings, so no view is rewritten. The click
     * listeners read mMChatEventHandler at click time, so a new handler takes effect on the next
     * click.
     */
    public void setMChatEventHandler(@Nullable com.velvovio.ui.chat.presenter.ChatEventHandler MChatEventHandler) {
        this.mMChatEventHandler = MChatEventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.velvovio.BR.mChatEventHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock means a setter called mid-pass sets fresh bits
        // for a later pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmChatDOMessage = null;
        com.velvovio.ui.chat.model.ChatVM vm = mVm;
        com.velvovio.ui.chat.presenter.ChatEventHandler mChatEventHandler = mMChatEventHandler;
        com.velvovio.ui.chat.model.ChatDO vmChatDO = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With vm or chatDO null, vmChatDOMessage stays null and etMsg is handed null.
                if (vm != null) {
                    // read vm.chatDO
                    vmChatDO = vm.getChatDO();
                }


                if (vmChatDO != null) {
                    // read vm.chatDO.message
                    vmChatDOMessage = vmChatDO.getMessage();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMsg, vmChatDOMessage);
        }
        // Only a full invalidation reaches here, so the text watcher and listeners are attached
        // once rather than on every vm change.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the after-change inverse listener is passed; the other three callbacks are
            // null, so each edit just triggers the write-back to chatDO.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMsg, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMsgandroidTextAttrChanged);
            this.frameSendImage.setOnClickListener(mCallback33);
            this.frameSendMessage.setOnClickListener(mCallback34);
            this.mboundView1.setOnClickListener(mCallback32);
            this.tvCancel.setOnClickListener(mCallback35);
        }
    }
    // callback impls
    @Override
    @SuppressWarnings("deprecation")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.velvovio.ui.chat.presenter.ChatEventHandler mChatEventHandler;
        // mChatEventHandler != null
        boolean mChatEventHandlerJavaLangObjectNull = false;
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                mChatEventHandler = mMChatEventHandler;
                mChatEventHandlerJavaLangObjectNull = (mChatEventHandler) != (null);
                if (mChatEventHandlerJavaLangObjectNull) {
                    mChatEventHandler.onBackClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                mChatEventHandler = mMChatEventHandler;
                mChatEventHandlerJavaLangObjectNull = (mChatEventHandler) != (null);
                if (mChatEventHandlerJavaLangObjectNull) {
                    mChatEventHandler.onAttachImageClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                mChatEventHandler = mMChatEventHandler;
                mChatEventHandlerJavaLangObjectNull = (mChatEventHandler) != (null);
                if (mChatEventHandlerJavaLangObjectNull) {
                    mChatEventHandler.onSendMessageClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                mChatEventHandler = mMChatEventHandler;
                mChatEventHandlerJavaLangObjectNull = (mChatEventHandler) != (null);
                if (mChatEventHandlerJavaLangObjectNull) {
                    mChatEventHandler.onCancelClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): mChatEventHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
