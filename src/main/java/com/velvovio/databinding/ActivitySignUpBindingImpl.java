/*
 * Concrete sign-up binding that finds five views, attaches click listeners to the proceed arrow
 * and a bold text view, and forwards taps to the current event handler. The listeners carry source
 * ids 1 and 2, and _internalCallbackOnClick turns these into onProceedArrowClicked and
 * onLoginClicked. Dirty bit 0x2, set by invalidateAll, attaches the listeners. Bit 0x1 records a
 * handler change. Because the handler is read at click time, changing it needs no re-attachment.
 */
package com.velvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovio.R;

public class ActivitySignUpBindingImpl extends ActivitySignUpBinding implements com.velvovio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The input layout goes to slot 3 and the email field to slot 4. Slots 0 to 2 (the root,
        // the proceed arrow and the bold text view) are found without this table.
        sViewsWithIds.put(R.id.tilEmail, 3);
        sViewsWithIds.put(R.id.etEmail, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Text view held privately because it has no public field. It is the view that receives the
     * login tap.
     */
    @NonNull
    private final com.velvovio.customviews.textview.TextViewBold mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivitySignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, covering indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional casts: email field from slot 4, arrow from slot 1, input layout from slot 3,
        // matching the parent constructor.
        super(bindingComponent, root, 0
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        this.fabProceedArrow.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.velvovio.customviews.textview.TextViewBold) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.velvovio.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.velvovio.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 drops a pending 0x1 and forces the listeners to be
                // set on the next pass.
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
        // Returns false, and changes nothing, for any variable id other than the handler's.
        if (com.velvovio.BR.mSignUpEventHandler == variableId) {
            setMSignUpEventHandler((com.velvovio.ui.signup.presenter.SignUpEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMSignUpEventHandler(@Nullable com.velvovio.ui.signup.presenter.SignUpEventHandler MSignUpEventHandler) {
        this.mMSignUpEventHandler = MSignUpEventHandler;
        synchronized(this) {
            // Sets bit 0x1 under the lock that executeBindings also holds while it reads and
            // clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velvovio.BR.mSignUpEventHandler);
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
            mDirtyFlags = 0;
        }
        com.velvovio.ui.signup.presenter.SignUpEventHandler mSignUpEventHandler = mMSignUpEventHandler;

        // Example: flags 0x2 after invalidateAll give a nonzero result, so both listeners are
        // attached. Flags 0x1 after a handler swap give 0, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.fabProceedArrow.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.velvovio.ui.signup.presenter.SignUpEventHandler mSignUpEventHandler = mMSignUpEventHandler;
        // With a null handler both taps are dropped. A tap on the bold text view with a handler
        // present travels through source id 2 to onLoginClicked.
        if ((mSignUpEventHandler) != (null)) {
            switch(sourceId) {
                case 1: {
                    mSignUpEventHandler.onProceedArrowClicked(callbackArg_0);
                    break;
                }
                case 2: {
                    mSignUpEventHandler.onLoginClicked(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mSignUpEventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
