/*
 * Connects the back image of the puppy filter layout to a PuppyFilterEventHandler. The constructor
 * has mapBindings fill 7 slots, passes five views to the base class, keeps the root and the back
 * image privately and builds one click listener. invalidateAll sets bit 0x2, and executeBindings
 * then attaches that listener. Setting the handler sets only bit 0x1, which executeBindings does
 * not act on, since the click path reads the handler when a click arrives.
 */
package com.velvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovio.R;

public class ActivityPuppyFilterBindingImpl extends ActivityPuppyFilterBinding implements com.velvovio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 2 to 6. Slots 0 and 1, the root and mboundView1, are found by binding tag
        // instead.
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.hsl, 3);
        sViewsWithIds.put(R.id.rgPuppyBreed, 4);
        sViewsWithIds.put(R.id.recyclerviewPuppy, 5);
        sViewsWithIds.put(R.id.tvNoPuppyFound, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    // General
    private long mDirtyFlags = -1L;

    /**
     * Requests 7 slots, indices 0 to 6, matching the highest index 6 in sViewsWithIds.
     */
    public ActivityPuppyFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPuppyFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which matches the empty onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.HorizontalScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RadioGroup) bindings[4]
            , (com.velvovio.customviews.textview.TextViewMedium) bindings[6]
            );
        // The root RelativeLayout has no base-class field, so it is kept here and its tag cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback68 = new com.velvovio.generated.callback.OnClickListener(this, 1);
        // Called after mCallback68 is assigned, so the first pass attaches a non-null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 with 0x2; nothing is lost, because 0x2 is the only bit
                // executeBindings checks.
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
        // com.velvovio.BR.mPuppyFilterEventHandler is this layout's handler variable id. Any other id returns
        // false and changes nothing.
        if (com.velvovio.BR.mPuppyFilterEventHandler == variableId) {
            setMPuppyFilterEventHandler((com.velvovio.ui.puppyfilter.presenter.PuppyFilterEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Trace: flags 0 become 0x1, observers of the property are notified and a rebind is requested.
     * The pass then finds 0x1 & 0x2 == 0 and skips re-attaching.
     */
    public void setMPuppyFilterEventHandler(@Nullable com.velvovio.ui.puppyfilter.presenter.PuppyFilterEventHandler MPuppyFilterEventHandler) {
        this.mMPuppyFilterEventHandler = MPuppyFilterEventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velvovio.BR.mPuppyFilterEventHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock the setter uses, so a concurrent change sets
        // its bit again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Get the data
        com.velvovio.ui.puppyfilter.presenter.PuppyFilterEventHandler mPuppyFilterEventHandler = mMPuppyFilterEventHandler;

        // True after the constructor or any invalidateAll, when mboundView1 gets mCallback68.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback68);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.velvovio.ui.puppyfilter.presenter.PuppyFilterEventHandler mMPuppyFilterEventHandler = this.mMPuppyFilterEventHandler;
        // mMPuppyFilterEventHandler != null
        boolean mMPuppyFilterEventHandlerJavaLangObjectNull = false;



        // sourceId is not examined, so a click with any source id calls onBackClicked. The handler
        // was copied to a local so a concurrent setter cannot null it between this check and the
        // call.
        mMPuppyFilterEventHandlerJavaLangObjectNull = (mMPuppyFilterEventHandler) != (null);
        if (mMPuppyFilterEventHandlerJavaLangObjectNull) {




            // While no handler is set, the click is ignored.
            mMPuppyFilterEventHandler.onBackClicked(callbackArg_0);
        }
    }
}
