/*
 * Binds the web view screen and sends clicks on its image to the event handler's back action. The
 * constructor maps five views, clears their tags, creates one click listener with source number 1,
 * and marks everything dirty. executeBindings attaches that listener only on full invalidation. A
 * click then reaches _internalCallbackOnClick, which calls the handler if one is set. Setting the
 * handler only stores it and flags bit 0x1, because the field is read at click time.
 */
package com.velvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovio.R;

public class ActivityWebviewBindingImpl extends ActivityWebviewBinding implements com.velvovio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 are filled by id lookup. Slots 0 and 1 are the tagged root and image views.
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.webview, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback67;

    public ActivityWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the bindings array length, covering view indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order (progress bar, title, web view), not the
        // slot order 4, 2, 3.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[4]
            , (com.velvovio.customviews.textview.TextViewBold) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.velvovio.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2 so that the first executeBindings attaches the image's click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending handler bit. Only 0x2 gates work below, so nothing
                // visible is lost.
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
        // Returns false for any other id, so the caller can tell the variable does not belong
        // here.
        if (com.velvovio.BR.mWebviewEventHandler == variableId) {
            setMWebviewEventHandler((com.velvovio.ui.webview.presenter.WebviewEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMWebviewEventHandler(@Nullable com.velvovio.ui.webview.presenter.WebviewEventHandler MWebviewEventHandler) {
        this.mMWebviewEventHandler = MWebviewEventHandler;
        synchronized(this) {
            // This bit alone does nothing in executeBindings. The new handler takes effect because
            // each click reads the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velvovio.BR.mWebviewEventHandler);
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
            // The bits are taken and cleared under the lock, so requests made during binding start
            // a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvovio.ui.webview.presenter.WebviewEventHandler mWebviewEventHandler = mMWebviewEventHandler;

        // Only true after construction or invalidateAll, so the listener is attached once and not
        // on each handler change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback67);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.velvovio.ui.webview.presenter.WebviewEventHandler mWebviewEventHandler = mMWebviewEventHandler;
        // With no handler set, a click on the image is ignored.
        if ((mWebviewEventHandler) != (null)) {
            switch(sourceId) {
                case 1: {
                    mWebviewEventHandler.onBackClicked(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mWebviewEventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
