/*
 * Binds the verify-email screen's views and sends three kinds of click to one event handler. The
 * constructor finds the layout's views and stores them in an index array, clears their tags, and
 * creates three click listeners numbered 1 to 3. It then marks everything dirty. executeBindings
 * attaches those listeners only when the full-invalidation bit is set. Each click comes back
 * through _internalCallbackOnClick, which reads the current handler and dispatches on the source
 * number. Setting the handler only stores it and sets a dirty bit, because clicks read the field
 * when they happen.
 */
package com.velvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovio.R;

public class ActivityVerifyEmailBindingImpl extends ActivityVerifyEmailBinding implements com.velvovio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The second value is the slot in the bindings array that mapBindings fills for this id.
        // Slots 0 to 3 hold the tagged views cast in the constructor, and 4 to 6 hold the views
        // found by id.
        sViewsWithIds.put(R.id.tvCodeSentTo, 4);
        sViewsWithIds.put(R.id.tilCode, 5);
        sViewsWithIds.put(R.id.etCode, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;

    public ActivityVerifyEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the length of the bindings array, one slot for each view index from 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which matches onFieldChange always
        // returning false. The casts follow the superclass parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (com.velvovio.customviews.button.ButtonBold) bindings[3]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.velvovio.customviews.textview.TextViewMedium) bindings[4]
            , (com.velvovio.customviews.textview.TextViewBold) bindings[2]
            );
        // These views have been captured by now, so the layout tags that mapBindings used to
        // locate them are cleared.
        this.btnVerifyEmail.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvResendStatus.setTag(null);
        // Stores this binding on the root view so it can be looked up later from that view.
        setRootTag(root);
        // listeners
        mCallback58 = new com.velvovio.generated.callback.OnClickListener(this, 1);
        // Each source number must match a case in _internalCallbackOnClick. Through
        // executeBindings, 1 goes to the image, 2 to the resend-status text and 3 to the verify
        // button.
        mCallback59 = new com.velvovio.generated.callback.OnClickListener(this, 2);
        mCallback60 = new com.velvovio.generated.callback.OnClickListener(this, 3);
        // Sets bit 0x2 so that the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 handler bit is dropped. Nothing
                // is lost, because only 0x2 gates any work in executeBindings.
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
        // Any other variable id returns false, which tells the caller the variable does not belong
        // to this layout.
        if (com.velvovio.BR.mVerifyEmailEventHandler == variableId) {
            setMVerifyEmailEventHandler((com.velvovio.ui.verifyemail.presenter.VerifyEmailEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMVerifyEmailEventHandler(@Nullable com.velvovio.ui.verifyemail.presenter.VerifyEmailEventHandler MVerifyEmailEventHandler) {
        this.mMVerifyEmailEventHandler = MVerifyEmailEventHandler;
        synchronized(this) {
            // Bit 0x1 alone triggers no work in executeBindings. The handler is picked up later
            // because each click reads the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velvovio.BR.mVerifyEmailEventHandler);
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
            // The bits are copied and cleared under the lock, so a change made while binding sets
            // bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvovio.ui.verifyemail.presenter.VerifyEmailEventHandler mVerifyEmailEventHandler = mMVerifyEmailEventHandler;

        // This runs only after construction or invalidateAll. Setting the handler alone does not
        // re-attach the listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnVerifyEmail.setOnClickListener(mCallback60);
            this.mboundView1.setOnClickListener(mCallback58);
            this.tvResendStatus.setOnClickListener(mCallback59);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.velvovio.ui.verifyemail.presenter.VerifyEmailEventHandler mVerifyEmailEventHandler = mMVerifyEmailEventHandler;
        // A click that arrives before any handler is set, or after it is set to null, is dropped.
        if ((mVerifyEmailEventHandler) != (null)) {
            // A source number outside 1 to 3 falls through and does nothing.
            switch(sourceId) {
                case 1: {
                    mVerifyEmailEventHandler.onBackClicked(callbackArg_0);
                    break;
                }
                case 2: {
                    mVerifyEmailEventHandler.onResendCodeClicked(callbackArg_0);
                    break;
                }
                case 3: {
                    mVerifyEmailEventHandler.onVerifyEmailClicked(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mVerifyEmailEventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
