/*
 * Concrete binding for the PDF screen: it maps the layout's views into slots, gives the back icon
 * one click listener and routes each click to the PDFViewEventHandler held at that moment.
 * Construction ends in invalidateAll, whose 0x2 bit makes the first executeBindings attach the
 * listener. A handler change sets only bit 0x1, which is enough because the callback reads the
 * handler field on every click. The dirty bits are guarded by the instance lock.
 */
package com.velvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvovio.R;

public class ActivityPdfviewBindingImpl extends ActivityPdfviewBinding implements com.velvovio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slot 1 the back icon, located through binding tags; slots 2 to 4
        // are found by these ids.
        sViewsWithIds.put(R.id.progressBarContainer, 2);
        sViewsWithIds.put(R.id.tvFailedToLoadMagazine, 3);
        sViewsWithIds.put(R.id.webview, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Built with id 1, which returns to _internalCallbackOnClick as sourceId.
     */
    private final android.view.View.OnClickListener mCallback43;

    public ActivityPdfviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, one past the highest index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPdfviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (com.velvovio.customviews.textview.TextViewMedium) bindings[3]
            , (android.webkit.WebView) bindings[4]
            );
        // Mapping has already used these tags, so they are reset.
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.velvovio.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x2, which requests the listener attachment.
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
            // Pending while any bit remains; executeBindings zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.mPDFViewEventHandler is this handler's variable id. Other ids return false.
        if (com.velvovio.BR.mPDFViewEventHandler == variableId) {
            // Null passes the cast and clears the handler; any other type throws
            // ClassCastException.
            setMPDFViewEventHandler((com.velvovio.ui.pdfview.presenter.PDFViewEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMPDFViewEventHandler(@Nullable com.velvovio.ui.pdfview.presenter.PDFViewEventHandler MPDFViewEventHandler) {
        // Written before the dirty bit is set, so the rebind it schedules sees the new handler.
        this.mMPDFViewEventHandler = MPDFViewEventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velvovio.BR.mPDFViewEventHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so a bit set concurrently is kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvovio.ui.pdfview.presenter.PDFViewEventHandler mPDFViewEventHandler = mMPDFViewEventHandler;

        // Only invalidateAll sets 0x2, so the listener is attached after construction or an
        // explicit invalidateAll, never after a mere handler change (flags 0x1 & 0x2 is 0).
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback43);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.velvovio.ui.pdfview.presenter.PDFViewEventHandler mPDFViewEventHandler = mMPDFViewEventHandler;

        boolean mPDFViewEventHandlerJavaLangObjectNull = false;



        // A null handler makes the back click a no-op.
        mPDFViewEventHandlerJavaLangObjectNull = (mPDFViewEventHandler) != (null);
        if (mPDFViewEventHandlerJavaLangObjectNull) {




            mPDFViewEventHandler.onBackClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mPDFViewEventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
