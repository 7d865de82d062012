/*
 * Concrete binding for the new-password screen: it locates the layout's views, gives the proceed
 * arrow one click listener and forwards each click to whatever NewPasswordEventHandler is current.
 * The constructor maps views into an index array, hands them to the parent constructor, then calls
 * invalidateAll so the first executeBindings attaches the listener. Setting the handler marks bit
 * 0x1 and requests a rebind, but only bit 0x2 attaches the listener. Clicks still reach the new
 * handler because the callback reads the handler field at click time. mDirtyFlags is only read or
 * written under the instance lock.
 */
package com.velvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvovio.R;

public class ActivityNewPasswordBindingImpl extends ActivityNewPasswordBinding implements com.velvovio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: slot 0 is the root and slot 1 the proceed
        // arrow, found through their binding tags, while slots 2 to 6 are found by these ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvNewPassword, 2);
        sViewsWithIds.put(R.id.tilNewPassword, 3);
        sViewsWithIds.put(R.id.etNewPassword, 4);
        sViewsWithIds.put(R.id.tilReEnterNewPassword, 5);
        sViewsWithIds.put(R.id.etReEnterNewPassword, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Single listener for the arrow; the id 1 it is built with comes back as sourceId on each
     * click.
     */
    private final android.view.View.OnClickListener mCallback54;

    public ActivityNewPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, one past the highest slot index 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNewPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[4]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.velvovio.customviews.textview.TextViewBold) bindings[2]
            );
        // Mapping has already used the tags to find these views, so they are reset to null.
        this.fabProceedArrow.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new com.velvovio.generated.callback.OnClickListener(this, 1);
        // The field initializer set every bit; this narrows the flags to 0x2 so the first
        // executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending; executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.mNewPasswordEventHandler is this handler's variable id. Any other id returns false, so
        // the caller knows nothing was set.
        if (com.velvovio.BR.mNewPasswordEventHandler == variableId) {
            // A variable of another type throws ClassCastException here; null passes the cast and
            // clears the handler.
            setMNewPasswordEventHandler((com.velvovio.ui.newpassword.presenter.NewPasswordEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMNewPasswordEventHandler(@Nullable com.velvovio.ui.newpassword.presenter.NewPasswordEventHandler MNewPasswordEventHandler) {
        // The field is written before the dirty bit, so the rebind that bit triggers sees the new
        // handler.
        this.mMNewPasswordEventHandler = MNewPasswordEventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velvovio.BR.mNewPasswordEventHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding watches no observable fields (field count 0), so no field change can dirty
        // it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a bit set by a concurrent setter lands
            // after the clear and survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvovio.ui.newpassword.presenter.NewPasswordEventHandler mNewPasswordEventHandler = mMNewPasswordEventHandler;

        // Example: after construction flags are 0x2, and setting the handler makes them 0x3; 0x3 &
        // 0x2 is nonzero, so the listener is attached. A later handler change sets only 0x1, 0x1 &
        // 0x2 is 0, and the listener is left as it was.
        if ((dirtyFlags & 0x2L) != 0) {

            this.fabProceedArrow.setOnClickListener(mCallback54);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.velvovio.ui.newpassword.presenter.NewPasswordEventHandler mNewPasswordEventHandler = mMNewPasswordEventHandler;

        boolean mNewPasswordEventHandlerJavaLangObjectNull = false;



        // With no handler set, arrow clicks do nothing.
        mNewPasswordEventHandlerJavaLangObjectNull = (mNewPasswordEventHandler) != (null);
        if (mNewPasswordEventHandlerJavaLangObjectNull) {




            mNewPasswordEventHandler.onProceedArrowClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mNewPasswordEventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
