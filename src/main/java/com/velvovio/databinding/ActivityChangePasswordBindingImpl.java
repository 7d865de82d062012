/*
 * Connects the change password layout to a ChangePasswordEventHandler. The constructor finds the
 * views, builds two listeners tagged with source ids 1 and 2, and flags a full pass;
 * executeBindings then puts them on the back image and the change password button. Each click is
 * routed by its source id to onBackClicked or onChangePasswordClicked on whatever handler the
 * field holds at that moment.
 */
package com.velvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovio.R;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding implements com.velvovio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 8 are filled by id. Slots 0 to 2, the root, the back image and the button,
        // come from their layout tags instead.
        sViewsWithIds.put(R.id.tilOldPassword, 3);
        sViewsWithIds.put(R.id.etOldPassword, 4);
        sViewsWithIds.put(R.id.tilNewPassword, 5);
        sViewsWithIds.put(R.id.etNewPassword, 6);
        sViewsWithIds.put(R.id.tilReEnterNewPassword, 7);
        sViewsWithIds.put(R.id.etReEnterNewPassword, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 sizes the bindings array for slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velvovio.customviews.button.ButtonBold) bindings[2]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[6]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[4]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            );
        // The button's marker tag is no longer needed once the button has been found, so it is
        // cleared.
        this.btnChangePassword.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.velvovio.generated.callback.OnClickListener(this, 1);
        // Source id 2 sends clicks to onChangePasswordClicked, while the listener built just above
        // with id 1 goes to onBackClicked.
        mCallback66 = new com.velvovio.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-pass bit 0x2, overwriting whatever was pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, for example from construction until the first
            // executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches only the handler's BR id and returns false for any other id, so a caller can
        // tell whether this layout uses that variable.
        if (com.velvovio.BR.mChangePasswordEventHandler == variableId) {
            setMChangePasswordEventHandler((com.velvovio.ui.changepassword.presenter.ChangePasswordEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMChangePasswordEventHandler(@Nullable com.velvovio.ui.changepassword.presenter.ChangePasswordEventHandler MChangePasswordEventHandler) {
        this.mMChangePasswordEventHandler = MChangePasswordEventHandler;
        synchronized(this) {
            // Bit 0x1 records the new handler, but executeBindings acts only on 0x2; the listeners
            // reach the handler through the field when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velvovio.BR.mChangePasswordEventHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter running meanwhile leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvovio.ui.changepassword.presenter.ChangePasswordEventHandler mChangePasswordEventHandler = mMChangePasswordEventHandler;

        // Attaching listeners is tied to the full-pass bit, so a change of handler alone leaves
        // them as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnChangePassword.setOnClickListener(mCallback66);
            this.mboundView1.setOnClickListener(mCallback65);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.velvovio.ui.changepassword.presenter.ChangePasswordEventHandler mChangePasswordEventHandler = mMChangePasswordEventHandler;
        // A null handler swallows the click, and so does any source id other than 1 or 2.
        if ((mChangePasswordEventHandler) != (null)) {
            switch(sourceId) {
                case 1: {
                    mChangePasswordEventHandler.onBackClicked(callbackArg_0);
                    break;
                }
                case 2: {
                    mChangePasswordEventHandler.onChangePasswordClicked(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mChangePasswordEventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
