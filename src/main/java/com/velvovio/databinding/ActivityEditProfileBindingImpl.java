/*
 * Binds the edit-profile layout to an EditProfileEventHandler and routes clicks on five views to
 * that handler. The constructor maps the inflated view tree into an array with mapBindings. It
 * passes most of those views to the ActivityEditProfileBinding superclass and builds five click
 * listeners, each carrying a source id from 1 to 5. executeBindings attaches the listeners when
 * the full-rebind flag is set. Each click then returns through _internalCallbackOnClick, which
 * reads the current handler and calls the method that matches the source id. The handler field and
 * the mDirtyFlags bit mask are the shared state, and a change to either requests a rebind.
 */
package com.velvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovio.R;

/**
 * Implementing the generated Listener interface lets each OnClickListener built in the constructor
 * call back into this binding with its source id.
 */
public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding implements com.velvovio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array. Slots 6 to 21 are filled from here;
     * slots 0 to 5 have no entry and are found by mapBindings through the binding tags on the
     * views themselves.
     */
    private static final @Nullable android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.llHeader, 7);
        sViewsWithIds.put(R.id.rlProfilePictureContainer, 8);
        sViewsWithIds.put(R.id.tilName, 9);
        sViewsWithIds.put(R.id.etName, 10);
        sViewsWithIds.put(R.id.tilAddressLine1, 11);
        sViewsWithIds.put(R.id.etAddressLine1, 12);
        sViewsWithIds.put(R.id.tilAddressLine2, 13);
        sViewsWithIds.put(R.id.etAddressLine2, 14);
        sViewsWithIds.put(R.id.tilCountry, 15);
        sViewsWithIds.put(R.id.tilState, 16);
        sViewsWithIds.put(R.id.etState, 17);
        sViewsWithIds.put(R.id.tilCity, 18);
        sViewsWithIds.put(R.id.etCity, 19);
        sViewsWithIds.put(R.id.tilPostalCode, 20);
        sViewsWithIds.put(R.id.etPostalCode, 21);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    /**
     * mboundView1 (slot 1) and mboundView3 (slot 3) are kept here rather than in the superclass;
     * they only receive click listeners, for source ids 1 and 3.
     */
    @NonNull
    private final com.velvovio.customviews.textview.TextViewMedium mboundView3;
    // listeners
    private final View.OnClickListener mCallback49;
    /**
     * Each listener's source id is fixed in the constructor: mCallback48 gets 1, 49 gets 2, 50
     * gets 3, 51 gets 4 and 52 gets 5; _internalCallbackOnClick switches on that id.
     */
    private final View.OnClickListener mCallback52;
    private final View.OnClickListener mCallback50;
    private final View.OnClickListener mCallback48;
    private final View.OnClickListener mCallback51;

    /**
     * mapBindings walks the root's view tree and fills an array of 22 slots, indices 0 to 21, one
     * per view this binding tracks.
     */
    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast depends on the slot numbering; for example, slot 6 must hold the Toolbar and slot
     * 5 the save button, or a ClassCastException is thrown here.
     */
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange never has
        // anything to react to.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (com.velvovio.customviews.button.ButtonBold) bindings[5]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[12]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[14]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[19]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[4]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[10]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[21]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            );
        // The tags on the expression-bound views were needed only to locate them during mapping,
        // so they are cleared once the views are held in fields.
        this.btnSave.setTag(null);
        this.etCountry.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.velvovio.customviews.textview.TextViewMedium) bindings[3];
        this.mboundView3.setTag(null);
        this.rlMainContainer.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup of the binding for
        // that view returns this instance.
        setRootTag(root);
        // listeners
        mCallback49 = new com.velvovio.generated.callback.OnClickListener(this, 2);
        mCallback52 = new com.velvovio.generated.callback.OnClickListener(this, 5);
        mCallback50 = new com.velvovio.generated.callback.OnClickListener(this, 3);
        mCallback48 = new com.velvovio.generated.callback.OnClickListener(this, 1);
        mCallback51 = new com.velvovio.generated.callback.OnClickListener(this, 4);
        // Sets the dirty mask to the full-rebind flag, so the first executeBindings attaches all
        // five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it also replaces the all-ones initial
                // value; 0x2 alone is enough because it is the only bit executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings to run later rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the handler bit 0x1 on its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variableSet stays true unless the id is unrecognized, so the return value tells the
        // caller whether this layout took the variable.
        boolean variableSet = true;
        // BR.mEditProfileEventHandler is the handler's variable id. Any other id returns false and
        // leaves the binding unchanged. A value of the wrong type throws ClassCastException here.
        if (com.velvovio.BR.mEditProfileEventHandler == variableId) {
            setMEditProfileEventHandler((com.velvovio.ui.editprofile.presenter.EditProfileEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMEditProfileEventHandler(@Nullable com.velvovio.ui.editprofile.presenter.EditProfileEventHandler MEditProfileEventHandler) {
        // The field is written before the flag is raised, so any rebind that the flag triggers
        // sees the new handler.
        this.mMEditProfileEventHandler = MEditProfileEventHandler;
        synchronized(this) {
            // Only bit 0x1 is raised, so a new handler does not cause the listeners to be
            // reattached; the listeners read mMEditProfileEventHandler at click time, so the
            // change applies from the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velvovio.BR.mEditProfileEventHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the same lock, so a flag raised while bindings
            // run is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvovio.ui.editprofile.presenter.EditProfileEventHandler mEditProfileEventHandler = mMEditProfileEventHandler;
        // Listeners are attached only on a full rebind. For example, after only
        // setMEditProfileEventHandler the mask is 0x1; 0x1 & 0x2 is 0, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnSave.setOnClickListener(mCallback52);
            this.etCountry.setOnClickListener(mCallback51);
            this.ivAvatar.setOnClickListener(mCallback49);
            this.mboundView1.setOnClickListener(mCallback48);
            this.mboundView3.setOnClickListener(mCallback50);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mEditProfileEventHandler.onSaveClicked(callbackArg_0)
        com.velvovio.ui.editprofile.presenter.EditProfileEventHandler mEditProfileEventHandlerOnSaveClicked = null;
        // mEditProfileEventHandler.onCountryClicked(callbackArg_0)
        com.velvovio.ui.editprofile.presenter.EditProfileEventHandler mEditProfileEventHandlerOnCountryClicked = null;
        // mEditProfileEventHandler.onLocateMeClicked(callbackArg_0)
        com.velvovio.ui.editprofile.presenter.EditProfileEventHandler mEditProfileEventHandlerOnLocateMeClicked = null;
        // mEditProfileEventHandler.onProfilePictureClicked(callbackArg_0)
        com.velvovio.ui.editprofile.presenter.EditProfileEventHandler mEditProfileEventHandlerOnProfilePictureClicked = null;
        // mEditProfileEventHandler
        com.velvovio.ui.editprofile.presenter.EditProfileEventHandler mEditProfileEventHandler = mMEditProfileEventHandler;
        // mEditProfileEventHandler != null
        boolean mEditProfileEventHandlerJavaLangObjectNull = (mEditProfileEventHandler) != (null);
        // mEditProfileEventHandler != null
        boolean mEditProfileEventHandlerJavaLangObjectNull1 = (mEditProfileEventHandler) != (null);
        // mEditProfileEventHandler != null
        boolean mEditProfileEventHandlerJavaLangObjectNull1Instance = (mEditProfileEventHandler) != (null);



        // Source ids match the views given in executeBindings: 5 is btnSave (onSaveClicked), 4 is
        // etCountry (onCountryClicked), 3 is mboundView3 (onLocateMeClicked), 2 is ivAvatar
        // (onProfilePictureClicked) and 1 is mboundView1 (onBackClicked). With a null handler
        // every case does nothing, and any other id matches no case.
        switch(sourceId) {
            case 5: {
                if (mEditProfileEventHandlerJavaLangObjectNull1Instance) {
                    // mEditProfileEventHandler
                    mEditProfileEventHandlerOnSaveClicked = mEditProfileEventHandler;
                    mEditProfileEventHandlerOnSaveClicked.onSaveClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (mEditProfileEventHandlerJavaLangObjectNull1) {
                    // mEditProfileEventHandler
                    mEditProfileEventHandlerOnCountryClicked = mEditProfileEventHandler;
                    mEditProfileEventHandlerOnCountryClicked.onCountryClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (mEditProfileEventHandlerJavaLangObjectNull) {
                    // mEditProfileEventHandler
                    mEditProfileEventHandlerOnLocateMeClicked = mEditProfileEventHandler;
                    mEditProfileEventHandlerOnLocateMeClicked.onLocateMeClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (mEditProfileEventHandlerJavaLangObjectNull1Instance) {
                    // mEditProfileEventHandler
                    mEditProfileEventHandlerOnProfilePictureClicked = mEditProfileEventHandler;
                    mEditProfileEventHandlerOnProfilePictureClicked.onProfilePictureClicked(callbackArg_0);
                }
                break;
            }
            case 1: {
                if (mEditProfileEventHandlerJavaLangObjectNull1Instance) {
                    // mEditProfileEventHandler
                    mEditProfileEventHandlerOnProfilePictureClicked = mEditProfileEventHandler;
                    mEditProfileEventHandlerOnProfilePictureClicked.onBackClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mEditProfileEventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
