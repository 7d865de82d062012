/*
 * Binds the welcome screen and sends four clickable views to the welcome event handler. All five
 * views are found by tag into a five-slot array and have their tags cleared. Four click listeners
 * are made with source numbers 1 to 4, and everything is marked dirty. executeBindings attaches
 * the listeners only on full invalidation. Each click then returns through
 * _internalCallbackOnClick, which picks the handler method by source number. Setting the handler
 * only stores it and flags a dirty bit, since the field is read at each click.
 */
package com.velvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovio.R;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding implements com.velvovio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, every view is located by its layout tag into slots 0 to 4.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.velvovio.customviews.button.ButtonBold mboundView1;
    @NonNull
    private final com.velvovio.customviews.textview.TextViewBold mboundView2;
    @NonNull
    private final com.velvovio.customviews.textview.TextViewRegular mboundView3;
    @NonNull
    private final com.velvovio.customviews.textview.TextViewRegular mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;

    public ActivityWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the bindings array length, one slot each for the root and the four views below
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed to the superclass. All are kept as private fields here.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.velvovio.customviews.button.ButtonBold) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.velvovio.customviews.textview.TextViewBold) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.velvovio.customviews.textview.TextViewRegular) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.velvovio.customviews.textview.TextViewRegular) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback61 = new com.velvovio.generated.callback.OnClickListener(this, 1);
        // Source numbers map to views in executeBindings: 1 is the button, 2 the bold text, and 3
        // and 4 the two regular texts. They must agree with the cases in _internalCallbackOnClick.
        mCallback62 = new com.velvovio.generated.callback.OnClickListener(this, 2);
        mCallback63 = new com.velvovio.generated.callback.OnClickListener(this, 3);
        mCallback64 = new com.velvovio.generated.callback.OnClickListener(this, 4);
        // Sets bit 0x2 so the first executeBindings attaches all four click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending handler bit is dropped, which is harmless
                // because only 0x2 triggers work.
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
        // Returns false for any other id so the caller knows this layout does not hold that
        // variable.
        if (com.velvovio.BR.mWelcomeActivityEventHandler == variableId) {
            setMWelcomeActivityEventHandler((com.velvovio.ui.welcome.presenter.WelcomeActivityEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMWelcomeActivityEventHandler(@Nullable com.velvovio.ui.welcome.presenter.WelcomeActivityEventHandler MWelcomeActivityEventHandler) {
        this.mMWelcomeActivityEventHandler = MWelcomeActivityEventHandler;
        synchronized(this) {
            // No binding expression reads this bit, so the listeners are not re-attached. Clicks
            // simply read the new field value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velvovio.BR.mWelcomeActivityEventHandler);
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
            // Copying and clearing the bits under the lock lets changes made during this pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvovio.ui.welcome.presenter.WelcomeActivityEventHandler mWelcomeActivityEventHandler = mMWelcomeActivityEventHandler;

        // This runs only after construction or invalidateAll, so each view gets its listener once.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback61);
            this.mboundView2.setOnClickListener(mCallback62);
            this.mboundView3.setOnClickListener(mCallback63);
            this.mboundView4.setOnClickListener(mCallback64);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.velvovio.ui.welcome.presenter.WelcomeActivityEventHandler mWelcomeActivityEventHandler = mMWelcomeActivityEventHandler;
        // Clicks made before any handler is set, or after it is cleared, are dropped.
        if ((mWelcomeActivityEventHandler) != (null)) {
            // For example, a tap on mboundView3 carries source 3 and calls onTermOfUseClicked.
            // Numbers outside 1 to 4 do nothing.
            switch(sourceId) {
                case 1: {
                    mWelcomeActivityEventHandler.onGetStartedClicked(callbackArg_0);
                    break;
                }
                case 2: {
                    mWelcomeActivityEventHandler.onLoginClicked(callbackArg_0);
                    break;
                }
                case 3: {
                    mWelcomeActivityEventHandler.onTermOfUseClicked(callbackArg_0);
                    break;
                }
                case 4: {
                    mWelcomeActivityEventHandler.onPrivacyPolicyClicked(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mWelcomeActivityEventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
