/*
 * Connects the announcement detail layout to an AnnouncementDetailEventHandler. The constructor
 * finds the views, builds three listeners with source ids 1 to 3, and requests a full pass;
 * executeBindings then attaches them to the back image, the share icon and the announcement image.
 * A click calls onBackClicked, onShareClicked or onImageClicked on the handler held at that
 * moment, so setting the handler later needs no new pass.
 */
package com.velvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovio.R;

public class ActivityAnnouncementDetailBindingImpl extends ActivityAnnouncementDetailBinding implements com.velvovio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 9 are found by id. Slots 0 to 3, the root and the three clickable images,
        // have no entry here, so mapBindings finds them through their layout tags.
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.tabDots, 6);
        sViewsWithIds.put(R.id.tvAnnouncementTitle, 7);
        sViewsWithIds.put(R.id.tvPublishedOn, 8);
        sViewsWithIds.put(R.id.tvDescription, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;

    public ActivityAnnouncementDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array, covering slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAnnouncementDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (com.velvovio.customviews.textview.TextViewBold) bindings[7]
            , (android.webkit.WebView) bindings[9]
            , (com.velvovio.customviews.textview.TextViewRegular) bindings[8]
            );
        // The marker tags that located these views are cleared once the views are held.
        this.ivAnnouncementImage.setTag(null);
        this.ivShare.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new com.velvovio.generated.callback.OnClickListener(this, 1);
        // The second argument is the sourceId that _internalCallbackOnClick switches on: 2 reaches
        // onShareClicked, while the listener above, built with 1, reaches onBackClicked.
        mCallback56 = new com.velvovio.generated.callback.OnClickListener(this, 2);
        mCallback57 = new com.velvovio.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask instead of ORing into it, so only the full-pass bit 0x2
                // stays set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask starts as all ones, and the constructor's invalidateAll turns it into 0x2,
            // so this returns true until the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this handler's BR id is accepted. Other ids return false, and a non-null value of
        // another type throws ClassCastException at the cast.
        if (com.velvovio.BR.mAnnouncementDetailEventHandler == variableId) {
            setMAnnouncementDetailEventHandler((com.velvovio.ui.announcementdetail.presenter.AnnouncementDetailEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAnnouncementDetailEventHandler(@Nullable com.velvovio.ui.announcementdetail.presenter.AnnouncementDetailEventHandler MAnnouncementDetailEventHandler) {
        this.mMAnnouncementDetailEventHandler = MAnnouncementDetailEventHandler;
        synchronized(this) {
            // Bit 0x1 has no work in executeBindings. The new handler takes effect because each
            // click reads the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velvovio.BR.mAnnouncementDetailEventHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, which matches the local field count of 0 given to the
        // base.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under one lock keeps any bit set by a concurrent
            // setter for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvovio.ui.announcementdetail.presenter.AnnouncementDetailEventHandler mAnnouncementDetailEventHandler = mMAnnouncementDetailEventHandler;

        // Listeners are attached only when the full-pass bit is set.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivAnnouncementImage.setOnClickListener(mCallback57);
            this.ivShare.setOnClickListener(mCallback56);
            this.mboundView1.setOnClickListener(mCallback55);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.velvovio.ui.announcementdetail.presenter.AnnouncementDetailEventHandler mAnnouncementDetailEventHandler = mMAnnouncementDetailEventHandler;
        // With no handler, or with a source id outside 1 to 3, the click does nothing.
        if ((mAnnouncementDetailEventHandler) != (null)) {
            switch(sourceId) {
                case 1: {
                    mAnnouncementDetailEventHandler.onBackClicked(callbackArg_0);
                    break;
                }
                case 2: {
                    mAnnouncementDetailEventHandler.onShareClicked(callbackArg_0);
                    break;
                }
                case 3: {
                    mAnnouncementDetailEventHandler.onImageClicked(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mAnnouncementDetailEventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
