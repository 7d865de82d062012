/*
 * Binds the magazine detail layout to a MagazineDetailEventHandler, turning clicks on six views
 * into calls on it. The constructor maps the tree into a 15-slot array and passes the typed views
 * to ActivityMagazineDetailBinding. It then builds six listeners, each with a source id from 1 to
 * 6, and calls invalidateAll. executeBindings attaches the listeners only when dirty bit 0x2 is
 * set. Each click lands in _internalCallbackOnClick, which reads the handler at that moment and
 * calls the method chosen by the source id. Changing the handler sets only bit 0x1, which
 * reattaches nothing.
 */
package com.velvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMagazineDetailBindingImpl extends ActivityMagazineDetailBinding implements com.velvovio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 14 are found by resource id. Slots 0 to 6 come from the layout's binding
        // tags, and the constructor clears those seven tags once they are mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvovio.R.id.appBarLayout, 7);
        sViewsWithIds.put(com.velvovio.R.id.tvToolbarTitle, 8);
        sViewsWithIds.put(com.velvovio.R.id.nestedScrollView, 9);
        sViewsWithIds.put(com.velvovio.R.id.tvMagazineTitle, 10);
        sViewsWithIds.put(com.velvovio.R.id.tvAmountInBody, 11);
        sViewsWithIds.put(com.velvovio.R.id.tvDescription, 12);
        sViewsWithIds.put(com.velvovio.R.id.llButtonContainer, 13);
        sViewsWithIds.put(com.velvovio.R.id.tvAmount, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    private final View.OnClickListener mCallback38;
    private final View.OnClickListener mCallback39;
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback37;
    private final View.OnClickListener mCallback41;
    private final View.OnClickListener mCallback40;

    public ActivityMagazineDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length, one more than the highest slot, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMagazineDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with the parameter order of the superclass constructor. For
        // example, bindings[7] is the Toolbar and bindings[4] is llPayContaianer. The 0 means no
        // observed fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (com.velvovio.customviews.button.ButtonBold) bindings[6]
            , (com.velvovio.customviews.button.ButtonBold) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.velvovio.customviews.textview.TextViewBold) bindings[14]
            , (com.velvovio.customviews.textview.TextViewRegular) bindings[11]
            , (com.velvovio.customviews.textview.TextViewRegular) bindings[12]
            , (com.velvovio.customviews.textview.TextViewBold) bindings[10]
            , (com.velvovio.customviews.textview.TextViewRegular) bindings[8]
            );
        this.btnAddToMyMagazine.setTag(null);
        this.btnReadMagazine.setTag(null);
        this.ivMagazineImage.setTag(null);
        this.ivShare.setTag(null);
        this.llPayContaianer.setTag(null);
        // The root RelativeLayout and the image in slot 1 have no public field, so they are kept
        // here for executeBindings.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.velvovio.generated.callback.OnClickListener(this, 3);
        mCallback39 = new com.velvovio.generated.callback.OnClickListener(this, 4);
        mCallback36 = new com.velvovio.generated.callback.OnClickListener(this, 1);
        mCallback37 = new com.velvovio.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.velvovio.generated.callback.OnClickListener(this, 6);
        mCallback40 = new com.velvovio.generated.callback.OnClickListener(this, 5);
        // This has to follow the listener setup, because the rebind it requests attaches those
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment leaves only bit 0x2 pending, which drops the initial all-ones
                // value and any earlier 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction, since the flags start with all bits set, until
            // executeBindings zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false.
        if (com.velvovio.BR.mMagazineDetailEventHandler == variableId) {
            setMMagazineDetailEventHandler((com.velvovio.ui.magazinedetail.presenter.MagazineDetailEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMMagazineDetailEventHandler(@Nullable com.velvovio.ui.magazinedetail.presenter.MagazineDetailEventHandler MMagazineDetailEventHandler) {
        this.mMMagazineDetailEventHandler = MMagazineDetailEventHandler;
        synchronized(this) {
            // executeBindings ignores bit 0x1, so this rebind changes no views. The listeners
            // already attached pick up the new handler on the next click.
            mDirtyFlags |= 0x1L;
        }
        // The BR id matches the one setVariable tests, so observers of this binding learn that the
        // handler changed.
        notifyPropertyChanged(com.velvovio.BR.mMagazineDetailEventHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, because the local field count passed to super is 0, so there is
        // never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a bit set by a concurrent setter is
        // handled by the next pass, not wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvovio.ui.magazinedetail.presenter.MagazineDetailEventHandler mMagazineDetailEventHandler = mMMagazineDetailEventHandler;
        // Only invalidateAll sets this bit. For example, a pass after
        // setMMagazineDetailEventHandler alone has dirtyFlags 0x1, and 0x1 & 0x2 is 0, so no
        // listener is touched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnAddToMyMagazine.setOnClickListener(mCallback41);
            this.btnReadMagazine.setOnClickListener(mCallback40);
            this.ivMagazineImage.setOnClickListener(mCallback38);
            this.ivShare.setOnClickListener(mCallback37);
            this.llPayContaianer.setOnClickListener(mCallback39);
            this.mboundView1.setOnClickListener(mCallback36);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every branch reads the handler once, checks it for null and calls that same object. An
        // unknown source id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // mMMagazineDetailEventHandler
                com.velvovio.ui.magazinedetail.presenter.MagazineDetailEventHandler mMMagazineDetailEventHandler = this.mMMagazineDetailEventHandler;
                // mMMagazineDetailEventHandler != null
                boolean mMMagazineDetailEventHandlerJavaLangObjectNull = false;



                mMMagazineDetailEventHandlerJavaLangObjectNull = (mMMagazineDetailEventHandler) != (null);
                if (mMMagazineDetailEventHandlerJavaLangObjectNull) {
                    mMMagazineDetailEventHandler.onBackClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mMMagazineDetailEventHandler
                com.velvovio.ui.magazinedetail.presenter.MagazineDetailEventHandler mMMagazineDetailEventHandler = this.mMMagazineDetailEventHandler;
                // mMMagazineDetailEventHandler != null
                boolean mMMagazineDetailEventHandlerJavaLangObjectNull = false;



                mMMagazineDetailEventHandlerJavaLangObjectNull = (mMMagazineDetailEventHandler) != (null);
                if (mMMagazineDetailEventHandlerJavaLangObjectNull) {
                    mMMagazineDetailEventHandler.onShareClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // mMMagazineDetailEventHandler != null
                boolean mMMagazineDetailEventHandlerJavaLangObjectNull = false;
                // mMMagazineDetailEventHandler
                com.velvovio.ui.magazinedetail.presenter.MagazineDetailEventHandler mMMagazineDetailEventHandler = this.mMMagazineDetailEventHandler;



                mMMagazineDetailEventHandlerJavaLangObjectNull = (mMMagazineDetailEventHandler) != (null);
                if (mMMagazineDetailEventHandlerJavaLangObjectNull) {
                    mMMagazineDetailEventHandler.onImageClicked(callbackArg_0);
                }
                break;
            }
            // Source id 4 belongs to llPayContaianer, so a tap on that container, not on a button,
            // reaches onCheckoutClicked.
            case 4: {
                // localize variables for thread safety
                // mMMagazineDetailEventHandler
                com.velvovio.ui.magazinedetail.presenter.MagazineDetailEventHandler mMMagazineDetailEventHandler = this.mMMagazineDetailEventHandler;
                // mMMagazineDetailEventHandler != null
                boolean mMMagazineDetailEventHandlerJavaLangObjectNull = false;



                mMMagazineDetailEventHandlerJavaLangObjectNull = (mMMagazineDetailEventHandler) != (null);
                if (mMMagazineDetailEventHandlerJavaLangObjectNull) {
                    mMMagazineDetailEventHandler.onCheckoutClicked(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // mMMagazineDetailEventHandler != null
                boolean mMMagazineDetailEventHandlerJavaLangObjectNull = false;
                // mMMagazineDetailEventHandler
                com.velvovio.ui.magazinedetail.presenter.MagazineDetailEventHandler mMMagazineDetailEventHandler = this.mMMagazineDetailEventHandler;



                mMMagazineDetailEventHandlerJavaLangObjectNull = (mMMagazineDetailEventHandler) != (null);
                if (mMMagazineDetailEventHandlerJavaLangObjectNull) {
                    mMMagazineDetailEventHandler.onViewMagazineClicked(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // mMMagazineDetailEventHandler != null
                boolean mMMagazineDetailEventHandlerJavaLangObjectNull = false;
                // mMMagazineDetailEventHandler
                com.velvovio.ui.magazinedetail.presenter.MagazineDetailEventHandler mMMagazineDetailEventHandler = this.mMMagazineDetailEventHandler;



                mMMagazineDetailEventHandlerJavaLangObjectNull = (mMMagazineDetailEventHandler) != (null);
                if (mMMagazineDetailEventHandlerJavaLangObjectNull) {
                    mMMagazineDetailEventHandler.onAddToMyMagazineClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
    flag 0 (0x1L): mMagazineDetailEventHandler
    flag 1 (0x2L): null
    flag mapping end*/
}
