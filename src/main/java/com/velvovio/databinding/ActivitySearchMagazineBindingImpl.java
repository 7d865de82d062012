/*
 * Binds the search-magazine screen. It takes the views located by mapBindings, attaches one click
 * listener to the image view in slot 1, and sends those clicks to the current
 * SearchMagazineEventHandler. Pending work is tracked in mDirtyFlags under synchronized(this):
 * invalidateAll and the handler setter set bits and request a rebind, and executeBindings later
 * copies and clears them. Only the 0x2 bit causes work, because the handler is looked up at click
 * time instead of being bound into the listener.
 */
package com.velvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvovio.R;

public class ActivitySearchMagazineBindingImpl extends ActivitySearchMagazineBinding implements com.velvovio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 2 to 7 to views with ids, matching the casts in the private constructor.
        // Slots 0 and 1, the root and the image view, are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llHeaderContainer, 2);
        sViewsWithIds.put(R.id.llHeader, 3);
        sViewsWithIds.put(R.id.cardSearch, 4);
        sViewsWithIds.put(R.id.etSearchMagazine, 5);
        sViewsWithIds.put(R.id.recyclerviewSearchMagazines, 6);
        sViewsWithIds.put(R.id.tvNoMagazineFound, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    private final View.OnClickListener mCallback42;

    public ActivitySearchMagazineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, covering indexes 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySearchMagazineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.velvovio.customviews.edittext.EditTextRegular) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.velvovio.customviews.textview.TextViewMedium) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new com.velvovio.generated.callback.OnClickListener(this, 1);
        // Runs last so the first rebind installs the listener on views that are all assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2, the only bit executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a flag-setting call until executeBindings sets the flags back to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is ignored, and the method returns false.
        if (com.velvovio.BR.mSearchMagazineEventHandler == variableId) {
            setMSearchMagazineEventHandler((com.velvovio.ui.searchmagazine.presenter.SearchMagazineEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMSearchMagazineEventHandler(@Nullable com.velvovio.ui.searchmagazine.presenter.SearchMagazineEventHandler MSearchMagazineEventHandler) {
        // The click path reads this field directly, so a new handler takes effect on the next
        // click even before any rebind.
        this.mMSearchMagazineEventHandler = MSearchMagazineEventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velvovio.BR.mSearchMagazineEventHandler);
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
            // Copy and clear happen together under the lock, so bits set by another thread after
            // this point survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvovio.ui.searchmagazine.presenter.SearchMagazineEventHandler mSearchMagazineEventHandler = mMSearchMagazineEventHandler;
        // This branch runs after invalidateAll; a setter call alone sets only 0x1 and leaves the
        // listener as it is.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback42);
        }
    }
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        boolean mMSearchMagazineEventHandlerJavaLangObjectNull = false;
        // localize variables for thread safety
        com.velvovio.ui.searchmagazine.presenter.SearchMagazineEventHandler mMSearchMagazineEventHandler = this.mMSearchMagazineEventHandler;
        // mMSearchMagazineEventHandler != null
        mMSearchMagazineEventHandlerJavaLangObjectNull = (mMSearchMagazineEventHandler) != (null);
        // With no handler set, the click is dropped silently.
        if (mMSearchMagazineEventHandlerJavaLangObjectNull) {


            mMSearchMagazineEventHandler.onBackClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mSearchMagazineEventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
