/*
 * Connects the forgot password layout to a ForgotPasswordEventHandler. The constructor builds
 * three listeners with source ids 1 to 3, and the first executeBindings pass attaches them to the
 * back image, the resend status text and the proceed arrow. A click on any of them calls
 * onBackClicked, onResendCodeClicked or onProceedArrowClicked on the handler read at that moment.
 * A dirty mask, guarded by synchronizing on this, records what still needs binding between
 * requestRebind and executeBindings.
 */
package com.velvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovio.R;

public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding implements com.velvovio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Seven views are found by id into slots 4 to 10; slots 0 to 3 come from layout tags.
        sViewsWithIds.put(R.id.llHeader, 4);
        sViewsWithIds.put(R.id.tvMessage, 5);
        sViewsWithIds.put(R.id.tilEmail, 6);
        sViewsWithIds.put(R.id.etEmail, 7);
        sViewsWithIds.put(R.id.llResetContainer, 8);
        sViewsWithIds.put(R.id.tilCode, 9);
        sViewsWithIds.put(R.id.etCode, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    public ActivityForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array size, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parent constructor's parameters: slot 10,
        // etCode, comes first and slot 7, etEmail, second.
        super(bindingComponent, root, 0
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[10]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.velvovio.customviews.textview.TextViewBold) bindings[5]
            , (com.velvovio.customviews.textview.TextViewBold) bindings[2]
            );
        // Clears the marker tags of the four tagged views now that each has been found.
        this.fabProceedArrow.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvResendStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.velvovio.generated.callback.OnClickListener(this, 1);
        // Id 2 belongs to the resend status text's listener; ids 1 and 3 belong to the back image
        // and the proceed arrow.
        mCallback70 = new com.velvovio.generated.callback.OnClickListener(this, 2);
        mCallback71 = new com.velvovio.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full pass is requested with 0x2, and any pending 0x1 is discarded.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit remains set, such as right after construction or after a
            // handler change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false without touching the handler.
        if (com.velvovio.BR.mForgotPasswordEventHandler == variableId) {
            setMForgotPasswordEventHandler((com.velvovio.ui.forgotpassword.presenter.ForgotPasswordEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMForgotPasswordEventHandler(@Nullable com.velvovio.ui.forgotpassword.presenter.ForgotPasswordEventHandler MForgotPasswordEventHandler) {
        this.mMForgotPasswordEventHandler = MForgotPasswordEventHandler;
        synchronized(this) {
            // Marking 0x1 schedules a pass that changes no view, since the listeners already read
            // the field on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velvovio.BR.mForgotPasswordEventHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding watches no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the mask in one locked step so that concurrent setters do not lose
            // their bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvovio.ui.forgotpassword.presenter.ForgotPasswordEventHandler mForgotPasswordEventHandler = mMForgotPasswordEventHandler;

        // Runs on the first pass after construction and after any later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.fabProceedArrow.setOnClickListener(mCallback71);
            this.mboundView1.setOnClickListener(mCallback69);
            this.tvResendStatus.setOnClickListener(mCallback70);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.velvovio.ui.forgotpassword.presenter.ForgotPasswordEventHandler mForgotPasswordEventHandler = mMForgotPasswordEventHandler;
        // Clicks made before a handler is set are dropped, as are unknown source ids.
        if ((mForgotPasswordEventHandler) != (null)) {
            switch(sourceId) {
                case 1: {
                    mForgotPasswordEventHandler.onBackClicked(callbackArg_0);
                    break;
                }
                case 2: {
                    mForgotPasswordEventHandler.onResendCodeClicked(callbackArg_0);
                    break;
                }
                case 3: {
                    mForgotPasswordEventHandler.onProceedArrowClicked(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mForgotPasswordEventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
