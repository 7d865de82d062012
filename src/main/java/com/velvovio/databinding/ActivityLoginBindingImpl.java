/*
 * Binds the login layout to a LoginActivityEventHandler and turns clicks on three views into calls
 * on it. The constructor maps the view tree into a slot array and hands the typed views to
 * ActivityLoginBinding. It then builds three click listeners, each tagged with a source id, and
 * calls invalidateAll. executeBindings attaches those listeners when dirty bit 0x2 is set. A click
 * enters _internalCallbackOnClick, which reads the current handler and routes on the source id.
 * Setting the handler only sets bit 0x1, so the listeners are not reattached when it changes.
 */
package com.velvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.velvovio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 9 are found by resource id. Slots 0 to 3 are not listed here, so mapBindings
        // fills them from the layout's own binding tags, and the constructor clears those tags
        // afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvovio.R.id.tvLoginAgain, 4);
        sViewsWithIds.put(com.velvovio.R.id.tilEmail, 5);
        sViewsWithIds.put(com.velvovio.R.id.etEmail, 6);
        sViewsWithIds.put(com.velvovio.R.id.tilPassword, 7);
        sViewsWithIds.put(com.velvovio.R.id.etPassword, 8);
        sViewsWithIds.put(com.velvovio.R.id.llFooter, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.velvovio.customviews.textview.TextViewBold mboundView2;
    // listeners
    private final View.OnClickListener mCallback89;
    private final View.OnClickListener mCallback87;
    private final View.OnClickListener mCallback88;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the slot array and must exceed the highest slot used, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of ActivityLoginBinding's constructor. The 0
        // means no observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[6]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.velvovio.customviews.textview.TextViewBold) bindings[1]
            , (com.velvovio.customviews.textview.TextViewMedium) bindings[4]
            );
        this.fabProceedArrow.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.velvovio.customviews.textview.TextViewBold) bindings[2];
        this.mboundView2.setTag(null);
        this.tvForgotPassword.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new com.velvovio.generated.callback.OnClickListener(this, 3);
        mCallback87 = new com.velvovio.generated.callback.OnClickListener(this, 1);
        mCallback88 = new com.velvovio.generated.callback.OnClickListener(this, 2);
        // This must come after the listeners are built, because the rebind it requests runs
        // executeBindings, which attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the starting all-ones value, or a pending 0x1, with 0x2, the
                // only bit executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a new binding reports pending work until its first
            // executeBindings pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.mLoginActivityEventHandler is this handler's variable id. Any other id returns false
        // so the caller knows the variable is not part of this layout.
        if (com.velvovio.BR.mLoginActivityEventHandler == variableId) {
            setMLoginActivityEventHandler((com.velvovio.ui.login.presenter.LoginActivityEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMLoginActivityEventHandler(@Nullable com.velvovio.ui.login.presenter.LoginActivityEventHandler MLoginActivityEventHandler) {
        this.mMLoginActivityEventHandler = MLoginActivityEventHandler;
        synchronized(this) {
            // Bit 0x1 alone makes executeBindings change nothing. The attached listeners read this
            // field on each click, so a new handler, or null, takes effect at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velvovio.BR.mLoginActivityEventHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a bit set concurrently by a setter
        // waits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvovio.ui.login.presenter.LoginActivityEventHandler mLoginActivityEventHandler = mMLoginActivityEventHandler;
        // For example, after only a handler change, dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so no
        // listener is set again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.fabProceedArrow.setOnClickListener(mCallback89);
            this.mboundView2.setOnClickListener(mCallback88);
            this.tvForgotPassword.setOnClickListener(mCallback87);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch checks and calls the same local copy of the handler, so a concurrent
        // reassignment cannot slip in between. With no handler set, the click is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // mMLoginActivityEventHandler != null
                boolean mMLoginActivityEventHandlerJavaLangObjectNull = false;
                // mMLoginActivityEventHandler
                com.velvovio.ui.login.presenter.LoginActivityEventHandler mMLoginActivityEventHandler = this.mMLoginActivityEventHandler;



                mMLoginActivityEventHandlerJavaLangObjectNull = (mMLoginActivityEventHandler) != (null);
                if (mMLoginActivityEventHandlerJavaLangObjectNull) {
                    mMLoginActivityEventHandler.onForgotPasswordClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mMLoginActivityEventHandler
                com.velvovio.ui.login.presenter.LoginActivityEventHandler mMLoginActivityEventHandler = this.mMLoginActivityEventHandler;
                // mMLoginActivityEventHandler != null
                boolean mMLoginActivityEventHandlerJavaLangObjectNull = false;



                mMLoginActivityEventHandlerJavaLangObjectNull = (mMLoginActivityEventHandler) != (null);
                if (mMLoginActivityEventHandlerJavaLangObjectNull) {
                    mMLoginActivityEventHandler.onSignUpClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // mMLoginActivityEventHandler != null
                boolean mMLoginActivityEventHandlerJavaLangObjectNull = false;
                // mMLoginActivityEventHandler
                com.velvovio.ui.login.presenter.LoginActivityEventHandler mMLoginActivityEventHandler = this.mMLoginActivityEventHandler;



                mMLoginActivityEventHandlerJavaLangObjectNull = (mMLoginActivityEventHandler) != (null);
                if (mMLoginActivityEventHandlerJavaLangObjectNull) {
                    mMLoginActivityEventHandler.onLoginClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
    flag 0 (0x1L): mLoginActivityEventHandler
    flag 1 (0x2L): null
    flag mapping end*/
}
