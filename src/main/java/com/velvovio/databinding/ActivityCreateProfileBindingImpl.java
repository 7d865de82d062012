/*
 * Binds the profile-creation layout's views to a CreateProfileEventHandler through four click
 * listeners. mapBindings collects twenty views: fifteen by id through sViewsWithIds and slots 0 to
 * 4 by layout tag; the private constructor passes eighteen of them to the superclass and keeps
 * slots 1 and 2 itself. Each listener wrapper carries a source id from 1 to 4, executeBindings
 * attaches all four once invalidateAll has raised bit 0x2, and _internalCallbackOnClick switches
 * on that id to pick the handler method. mDirtyFlags is the shared state, guarded by
 * synchronized(this).
 */
package com.velvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovio.R;

public class ActivityCreateProfileBindingImpl extends ActivityCreateProfileBinding implements com.velvovio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 4 are left out of this map: they hold the root and the four views that take
        // click listeners, and mapBindings finds them by layout tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvAddProfilePicture, 5);
        sViewsWithIds.put(R.id.ivAvatar, 6);
        sViewsWithIds.put(R.id.tilName, 7);
        sViewsWithIds.put(R.id.etName, 8);
        sViewsWithIds.put(R.id.tilAddressLine1, 9);
        sViewsWithIds.put(R.id.etAddressLine1, 10);
        sViewsWithIds.put(R.id.tilAddressLine2, 11);
        sViewsWithIds.put(R.id.etAddressLine2, 12);
        sViewsWithIds.put(R.id.tilCountry, 13);
        sViewsWithIds.put(R.id.tilState, 14);
        sViewsWithIds.put(R.id.etState, 15);
        sViewsWithIds.put(R.id.tilCity, 16);
        sViewsWithIds.put(R.id.etCity, 17);
        sViewsWithIds.put(R.id.tilPostalCode, 18);
        sViewsWithIds.put(R.id.etPostalCode, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Slot 2, held here rather than in the superclass; clicks on it arrive as source id 2 and go
     * to onLocateMeClicked.
     */
    @NonNull
    private final com.velvovio.customviews.textview.TextViewMedium mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Source id 2, attached to mboundView2 and dispatched to onLocateMeClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    /**
     * Source id 3, attached to etCountry and dispatched to onCountryClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    /**
     * Source id 1, attached to mboundView1 in slot 1 and dispatched to onProfilePictureClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public ActivityCreateProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover indices 0 to 19; the highest, 19, is etPostalCode.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order must follow the superclass constructor: for example, bindings[3] goes to
     * etCountry and bindings[0] to rlMainContainer.
     */
    private ActivityCreateProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[10]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[12]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[17]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[3]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[8]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[19]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.velvovio.customviews.textview.TextViewBold) bindings[5]
            );
        // Each view found by tag has its binding tag cleared once captured; the views mapped by id
        // need no such step.
        this.btnProceedArrow.setTag(null);
        this.etCountry.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.velvovio.customviews.textview.TextViewMedium) bindings[2];
        this.mboundView2.setTag(null);
        this.rlMainContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.velvovio.generated.callback.OnClickListener(this, 4);
        mCallback45 = new com.velvovio.generated.callback.OnClickListener(this, 2);
        mCallback46 = new com.velvovio.generated.callback.OnClickListener(this, 3);
        mCallback44 = new com.velvovio.generated.callback.OnClickListener(this, 1);
        // Called last, so all final fields exist before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, replacing the all-ones start value; that bit is what makes
                // executeBindings attach the four listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero while some change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.mCreateProfileEventHandler is the variable id for the handler. Any other id returns
        // false, so the caller knows the variable was not taken.
        if (com.velvovio.BR.mCreateProfileEventHandler == variableId) {
            setMCreateProfileEventHandler((com.velvovio.ui.createProfile.presenter.CreateProfileEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMCreateProfileEventHandler(@Nullable com.velvovio.ui.createProfile.presenter.CreateProfileEventHandler MCreateProfileEventHandler) {
        this.mMCreateProfileEventHandler = MCreateProfileEventHandler;
        synchronized(this) {
            // Bit 0x1 alone reattaches nothing, because 0x1 & 0x2 is 0; none is needed, since each
            // click reads the handler field again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velvovio.BR.mCreateProfileEventHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, matching the local field count of 0 given to the
        // superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together, so bits set during the rebind survive for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvovio.ui.createProfile.presenter.CreateProfileEventHandler mMCreateProfileEventHandler = this.mMCreateProfileEventHandler;
        // All four listeners are attached in the same pass, so none is present until the first
        // executeBindings runs after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnProceedArrow.setOnClickListener(mCallback47);
            this.etCountry.setOnClickListener(mCallback46);
            this.mboundView1.setOnClickListener(mCallback44);
            this.mboundView2.setOnClickListener(mCallback45);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mMCreateProfileEventHandler
        com.velvovio.ui.createProfile.presenter.CreateProfileEventHandler mMCreateProfileEventHandler = this.mMCreateProfileEventHandler;
        // mMCreateProfileEventHandler != null
        boolean mMCreateProfileEventHandlerJavaLangObjectNull = false;



        // An unknown sourceId matches no case and nothing happens; inside each case, a null
        // handler also makes the click a no-op.
        switch(sourceId) {
            case 1: {
                // mMCreateProfileEventHandler != null
                mMCreateProfileEventHandlerJavaLangObjectNull = (mMCreateProfileEventHandler) != (null);
                if (mMCreateProfileEventHandlerJavaLangObjectNull) {



                    mMCreateProfileEventHandler.onProfilePictureClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // mMCreateProfileEventHandler != null
                mMCreateProfileEventHandlerJavaLangObjectNull = (mMCreateProfileEventHandler) != (null);
                if (mMCreateProfileEventHandlerJavaLangObjectNull) {



                    mMCreateProfileEventHandler.onLocateMeClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // mMCreateProfileEventHandler != null
                mMCreateProfileEventHandlerJavaLangObjectNull = (mMCreateProfileEventHandler) != (null);
                if (mMCreateProfileEventHandlerJavaLangObjectNull) {



                    mMCreateProfileEventHandler.onCountryClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                // mMCreateProfileEventHandler != null
                mMCreateProfileEventHandlerJavaLangObjectNull = (mMCreateProfileEventHandler) != (null);
                if (mMCreateProfileEventHandlerJavaLangObjectNull) {



                    mMCreateProfileEventHandler.onProceedArrowClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMCreateProfileEventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
