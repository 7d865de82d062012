/*
 * Implements the checkout binding by wiring four clickable views to a CheckOutEventHandler; no
 * view shows data from a variable. The constructor resolves 15 view slots, creates four listeners
 * with source ids 1 to 4, and sets the full-invalidation flag. executeBindings attaches the
 * listeners only when that flag is set. Each click then reads the current handler and forwards to
 * one of its four methods in _internalCallbackOnClick. In mDirtyFlags, 0x1 marks a handler change
 * and 0x2 a full invalidation.
 */
package com.velvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvovio.R;

public class ActivityCheckOutBindingImpl extends ActivityCheckOutBinding implements com.velvovio.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 5 to 14 are found by id. Slots 0 to 4 are the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.ivItemImage, 6);
        sViewsWithIds.put(R.id.tvItemName, 7);
        sViewsWithIds.put(R.id.tvItemAmount, 8);
        sViewsWithIds.put(R.id.llFooterContainer, 9);
        sViewsWithIds.put(R.id.llNoCard, 10);
        sViewsWithIds.put(R.id.llPayContaianer, 11);
        sViewsWithIds.put(R.id.ivCardBrand, 12);
        sViewsWithIds.put(R.id.tvCardNumber, 13);
        sViewsWithIds.put(R.id.tvAmount, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final com.velvovio.customviews.textview.TextViewBold mboundView3;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * 15 slots cover indices 0 to 14, the highest being tvAmount at 14.
     */
    public ActivityCheckOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 0: nothing is observed, so onFieldChange always returns false.
     * bindings[0], [1], [3] and [4] have no superclass field and are kept as mboundView0, 1, 3 and
     * 4.
     */
    private ActivityCheckOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.velvovio.customviews.button.ButtonBold) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (com.velvovio.customviews.textview.TextViewBold) bindings[14]
            , (com.velvovio.customviews.textview.TextViewBold) bindings[13]
            , (com.velvovio.customviews.textview.TextViewRegular) bindings[8]
            , (com.velvovio.customviews.textview.TextViewBold) bindings[7]
            );
        // Clearing these tags frees them after mapBindings used them to fill slots 0 to 4.
        this.btnAddNewCard.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.velvovio.customviews.textview.TextViewBold) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        // Links the root view to this binding so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback16 = new com.velvovio.generated.callback.OnClickListener(this, 2);
        mCallback17 = new com.velvovio.generated.callback.OnClickListener(this, 3);
        mCallback15 = new com.velvovio.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.velvovio.generated.callback.OnClickListener(this, 4);
        // Called last, once every listener exists, so the first pass attaches none as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the bit tested in executeBindings, so all four listeners are
                // attached on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means work is pending; no child bindings exist to consult.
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
        // The handler's id must match the one given to notifyPropertyChanged. Any other id
        // returns false.
        if (com.velvovio.BR.mCheckOutEventHandler == variableId) {
            setMCheckOutEventHandler((com.velvovio.ui.checkout.presenter.CheckOutEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x1, which executeBindings never tests, so no view changes. The listeners read
     * mMCheckOutEventHandler when clicked, so the new handler applies from the next click.
     */
    public void setMCheckOutEventHandler(@Nullable com.velvovio.ui.checkout.presenter.CheckOutEventHandler MCheckOutEventHandler) {
        this.mMCheckOutEventHandler = MCheckOutEventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velvovio.BR.mCheckOutEventHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps bits set by a concurrent setter for
        // the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvovio.ui.checkout.presenter.CheckOutEventHandler mCheckOutEventHandler = mMCheckOutEventHandler;

        // The only place listeners are attached; it runs after construction and after any later
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnAddNewCard.setOnClickListener(mCallback16);
            this.mboundView1.setOnClickListener(mCallback15);
            this.mboundView3.setOnClickListener(mCallback17);
            this.mboundView4.setOnClickListener(mCallback18);
        }
    }
    // callback impls
    @Override
    @SuppressWarnings("deprecation")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.velvovio.ui.checkout.presenter.CheckOutEventHandler mCheckOutEventHandler;
        // mCheckOutEventHandler != null
        boolean mCheckOutEventHandlerJavaLangObjectNull = false;
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                mCheckOutEventHandler = mMCheckOutEventHandler;
                mCheckOutEventHandlerJavaLangObjectNull = (mCheckOutEventHandler) != (null);
                if (mCheckOutEventHandlerJavaLangObjectNull) {
                    mCheckOutEventHandler.onBackClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                mCheckOutEventHandler = mMCheckOutEventHandler;
                mCheckOutEventHandlerJavaLangObjectNull = (mCheckOutEventHandler) != (null);
                if (mCheckOutEventHandlerJavaLangObjectNull) {
                    mCheckOutEventHandler.onAddNewCardClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                mCheckOutEventHandler = mMCheckOutEventHandler;
                mCheckOutEventHandlerJavaLangObjectNull = (mCheckOutEventHandler) != (null);
                if (mCheckOutEventHandlerJavaLangObjectNull) {
                    mCheckOutEventHandler.onChangeClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                mCheckOutEventHandler = mMCheckOutEventHandler;
                mCheckOutEventHandlerJavaLangObjectNull = (mCheckOutEventHandler) != (null);
                if (mCheckOutEventHandlerJavaLangObjectNull) {
                    mCheckOutEventHandler.onPayClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mCheckOutEventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
