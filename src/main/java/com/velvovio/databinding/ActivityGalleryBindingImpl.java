/*
 * Concrete gallery binding that finds the layout's views, wires one click listener to the back
 * image and forwards taps to the current event handler. Two dirty bits are held in mDirtyFlags.
 * Bit 0x2 is set by invalidateAll and makes executeBindings attach the listener. Bit 0x1 is set
 * when the handler changes. The listener looks up the handler field at click time, so swapping
 * handlers does not require re-attaching it.
 */
package com.velvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovio.R;

public class ActivityGalleryBindingImpl extends ActivityGalleryBinding implements com.velvovio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.tabDots, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public ActivityGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a four-slot array (indices 0 to 3) from the view tree and hands it to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional: the back image comes from slot 1, the tab dots from slot 3 and
        // the pager from slot 2. They must match the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.velvovio.customviews.HackyViewPager) bindings[2]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.velvovio.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing leaves only bit 0x2, so the next executeBindings
                // re-attaches the listener.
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
        if (com.velvovio.BR.mGalleryEventHandler == variableId) {
            setMGalleryEventHandler((com.velvovio.ui.gallery.presenter.GalleryEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMGalleryEventHandler(@Nullable com.velvovio.ui.gallery.presenter.GalleryEventHandler MGalleryEventHandler) {
        this.mMGalleryEventHandler = MGalleryEventHandler;
        synchronized(this) {
            // Sets only bit 0x1. This triggers a rebind, but the listener is not re-attached,
            // because the click path reads the new handler itself.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velvovio.BR.mGalleryEventHandler);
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
        com.velvovio.ui.gallery.presenter.GalleryEventHandler mGalleryEventHandler = mMGalleryEventHandler;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x2 is nonzero, so the
        // listener is set. After only a handler change the flags are 0x1, and 0x1 & 0x2 is 0, so
        // it is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBack.setOnClickListener(mCallback19);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.velvovio.ui.gallery.presenter.GalleryEventHandler mGalleryEventHandler = mMGalleryEventHandler;
        // With no handler set, taps on the back image are silently dropped.
        if ((mGalleryEventHandler) != (null)) {
            switch(sourceId) {
                case 1: {
                    mGalleryEventHandler.onBackClicked(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mGalleryEventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
