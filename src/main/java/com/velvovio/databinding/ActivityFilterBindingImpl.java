/*
 * Concrete binding for the filter screen that routes clicks on four views to a FilterEventHandler.
 * The constructor maps the view tree into a 20-slot array. It passes typed views to
 * ActivityFilterBinding, keeps three more in private fields and creates listeners with source ids
 * 1 to 4. A full rebind attaches those listeners, and each click reaches _internalCallbackOnClick,
 * which calls the handler method selected by the source id when a handler is set. State is shared
 * through the handler field and the mDirtyFlags mask, which is read and written under this
 * binding's lock.
 */
package com.velvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovio.R;

public class ActivityFilterBindingImpl extends ActivityFilterBinding implements com.velvovio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 19 are located by view id; slots 0 to 4 are the tagged views, which mapBindings
     * finds by their tags.
     */
    private static final @Nullable android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.rgRadius, 6);
        sViewsWithIds.put(R.id.rb10, 7);
        sViewsWithIds.put(R.id.rb25, 8);
        sViewsWithIds.put(R.id.rb50, 9);
        sViewsWithIds.put(R.id.rb100, 10);
        sViewsWithIds.put(R.id.rb150, 11);
        sViewsWithIds.put(R.id.rb200, 12);
        sViewsWithIds.put(R.id.rb250, 13);
        sViewsWithIds.put(R.id.rb500, 14);
        sViewsWithIds.put(R.id.rangebar, 15);
        sViewsWithIds.put(R.id.tvMin, 16);
        sViewsWithIds.put(R.id.tvMax, 17);
        sViewsWithIds.put(R.id.cbAllBreeds, 18);
        sViewsWithIds.put(R.id.recyclerviewBreed, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView0 (the root RelativeLayout), mboundView1 and mboundView2 occupy slots 0 to 2 and
     * are not exposed by the base class; 1 and 2 get the back and reset listeners.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final com.velvovio.customviews.textview.TextViewRegular mboundView2;
    // listeners
    private final View.OnClickListener mCallback76;
    /**
     * mCallback74 to mCallback77 carry source ids 1 to 4 in that order.
     */
    private final View.OnClickListener mCallback77;
    private final View.OnClickListener mCallback74;
    private final View.OnClickListener mCallback75;

    public ActivityFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots covers indices 0 to 19, and 19 is the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the base constructor's parameter order; for example, slot 3 is
     * tvLocation, slot 16 is tvMin and slot 17 is tvMax.
     */
    private ActivityFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.velvovio.customviews.button.ButtonBold) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[18]
            , (com.appyvet.materialrangebar.RangeBar) bindings[15]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.velvovio.customviews.tableradiogroup.ToggleButtonGroupTableLayout) bindings[6]
            , (com.velvovio.customviews.textview.TextViewMedium) bindings[3]
            , (com.velvovio.customviews.textview.TextViewMedium) bindings[17]
            , (com.velvovio.customviews.textview.TextViewMedium) bindings[16]
            );
        // The tags were needed only to find the expression-bound views during mapping, so they are
        // cleared here.
        this.btnSave.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.velvovio.customviews.textview.TextViewRegular) bindings[2];
        this.mboundView2.setTag(null);
        this.tvLocation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback76 = new com.velvovio.generated.callback.OnClickListener(this, 3);
        mCallback77 = new com.velvovio.generated.callback.OnClickListener(this, 4);
        mCallback74 = new com.velvovio.generated.callback.OnClickListener(this, 1);
        mCallback75 = new com.velvovio.generated.callback.OnClickListener(this, 2);
        // Leaves only the full-rebind bit set, so the first pass attaches all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones mask instead of adding to it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any bit is set, including the handler bit 0x1 on its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // com.velvovio.BR.mFilterEventHandler is this layout's handler variable id. Other ids return false, and
        // a mistyped value throws ClassCastException.
        if (com.velvovio.BR.mFilterEventHandler == variableId) {
            setMFilterEventHandler((com.velvovio.ui.filter.presenter.FilterEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than the filter handler's, and the binding is left
            // unchanged.
            return variableSet;
    }

    public void setMFilterEventHandler(@Nullable com.velvovio.ui.filter.presenter.FilterEventHandler MFilterEventHandler) {
        this.mMFilterEventHandler = MFilterEventHandler;
        synchronized(this) {
            // Raising only 0x1 leaves the attached listeners in place; because they read
            // mMFilterEventHandler when clicked, the new handler applies from the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velvovio.BR.mFilterEventHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under one lock keeps flags raised during the bind for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.velvovio.ui.filter.presenter.FilterEventHandler mFilterEventHandler = mMFilterEventHandler;
        // For example, after only setMFilterEventHandler the mask is 0x1; 0x1 & 0x2 is 0, so no
        // listener is reassigned.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnSave.setOnClickListener(mCallback77);
            this.mboundView1.setOnClickListener(mCallback74);
            this.mboundView2.setOnClickListener(mCallback75);
            this.tvLocation.setOnClickListener(mCallback76);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mMFilterEventHandler.onLocationClicked(callbackArg_0)
        com.velvovio.ui.filter.presenter.FilterEventHandler mMFilterEventHandlerOnLocationClicked = null;
        // mMFilterEventHandler.onResetClicked(callbackArg_0)
        com.velvovio.ui.filter.presenter.FilterEventHandler mMFilterEventHandlerOnResetClicked = null;
        // mMFilterEventHandler
        com.velvovio.ui.filter.presenter.FilterEventHandler mMFilterEventHandler = this.mMFilterEventHandler;
        // mMFilterEventHandler != null
        boolean mMFilterEventHandlerJavaLangObjectNull = (mMFilterEventHandler) != (null);
        // mMFilterEventHandler != null
        boolean mMFilterEventHandlerJavaLangObjectNull1 = (mMFilterEventHandler) != (null);
        // mMFilterEventHandler != null
        boolean mMFilterEventHandlerJavaLangObjectNull1Instance = (mMFilterEventHandler) != (null);



        // Source ids match executeBindings: 3 is tvLocation (onLocationClicked), 4 is btnSave
        // (onSaveClicked), 1 is mboundView1 (onBackClicked) and 2 is mboundView2 (onResetClicked).
        // A null handler turns every case into a no-op.
        switch(sourceId) {
            case 3: {
                if (mMFilterEventHandlerJavaLangObjectNull) {
                    // mMFilterEventHandler
                    mMFilterEventHandlerOnLocationClicked = mMFilterEventHandler;
                    mMFilterEventHandlerOnLocationClicked.onLocationClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (mMFilterEventHandlerJavaLangObjectNull1Instance) {
                    // mMFilterEventHandler
                    mMFilterEventHandlerOnResetClicked = mMFilterEventHandler;
                    mMFilterEventHandlerOnResetClicked.onSaveClicked(callbackArg_0);
                }
                break;
            }
            case 1: {
                if (mMFilterEventHandlerJavaLangObjectNull1Instance) {
                    // mMFilterEventHandler
                    mMFilterEventHandlerOnResetClicked = mMFilterEventHandler;
                    mMFilterEventHandlerOnResetClicked.onBackClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (mMFilterEventHandlerJavaLangObjectNull1) {
                    // mMFilterEventHandler
                    mMFilterEventHandlerOnResetClicked = mMFilterEventHandler;
                    mMFilterEventHandlerOnResetClicked.onResetClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMFilterEventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
