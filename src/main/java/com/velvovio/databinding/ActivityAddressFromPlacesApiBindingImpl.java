/*
 * Links the address-from-places screen's back view to an AddressFromPlacesAPIEventHandler. The
 * constructor fills fields from an 11-slot view array, clears the tags of the root and ivBack,
 * creates one click listener with id 1, and calls invalidateAll. executeBindings then attaches
 * that listener to ivBack once flag 0x2 is set. A click ends in _internalCallbackOnClick, which
 * calls onBackClicked on whatever handler the field holds at that moment, or does nothing when
 * none is set. mDirtyFlags is read and written only inside synchronized(this).
 */
package com.velvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovio.R;

public class ActivityAddressFromPlacesApiBindingImpl extends ActivityAddressFromPlacesApiBinding implements com.velvovio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 10 are found by view id; slot 0 is the root container and slot 1 is ivBack,
        // neither of which is listed here.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(com.velvovio.R.id.card_search, 3);
        sViewsWithIds.put(com.velvovio.R.id.etPlaces, 4);
        sViewsWithIds.put(com.velvovio.R.id.ivCross, 5);
        sViewsWithIds.put(com.velvovio.R.id.clPlacesRecycler, 6);
        sViewsWithIds.put(com.velvovio.R.id.recyclerviewPlacesList, 7);
        sViewsWithIds.put(com.velvovio.R.id.cardMoveMarker, 8);
        sViewsWithIds.put(com.velvovio.R.id.llCurrentLocation, 9);
        sViewsWithIds.put(com.velvovio.R.id.tvCurrentAddress, 10);
    }
    // listeners
    private final com.velvovio.generated.callback.OnClickListener mCallback53;
    /**
     * All bits set, so a bind is pending until invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddressFromPlacesApiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one more than the highest slot used, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddressFromPlacesApiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 tracked observable fields; the casts must match the base constructor's parameter
        // order.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.velvovio.customviews.textview.TextViewMedium) bindings[10]
            );
        this.clMainContainer.setTag(null);
        this.ivBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback53 = new com.velvovio.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 makes executeBindings attach the listener; a pending 0x1 is dropped
                // because no binding depends on it.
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
        // com.velvovio.BR.mAddressFromPlacesAPIEventHandler is the id of this handler variable, matching
        // notifyPropertyChanged below. Any other id returns false.
        if (com.velvovio.BR.mAddressFromPlacesAPIEventHandler == variableId) {
            setMAddressFromPlacesAPIEventHandler((com.velvovio.ui.addressfromplaces.presenter.AddressFromPlacesAPIEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAddressFromPlacesAPIEventHandler(@Nullable com.velvovio.ui.addressfromplaces.presenter.AddressFromPlacesAPIEventHandler MAddressFromPlacesAPIEventHandler) {
        this.mMAddressFromPlacesAPIEventHandler = MAddressFromPlacesAPIEventHandler;
        synchronized(this) {
            // Marks the handler as changed without reattaching the listener, which reads the field
            // on each click anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velvovio.BR.mAddressFromPlacesAPIEventHandler);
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps flags set during the bind for the next pass.
            mDirtyFlags = 0;
        }
        com.velvovio.ui.addressfromplaces.presenter.AddressFromPlacesAPIEventHandler mAddressFromPlacesAPIEventHandler = mMAddressFromPlacesAPIEventHandler;

        // Example: after construction dirtyFlags is 0x2 and ivBack gets mCallback53; after only a
        // handler change it is 0x1 and nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback53);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mAddressFromPlacesAPIEventHandler
        com.velvovio.ui.addressfromplaces.presenter.AddressFromPlacesAPIEventHandler mAddressFromPlacesAPIEventHandler = mMAddressFromPlacesAPIEventHandler;
        // mAddressFromPlacesAPIEventHandler != null
        boolean mAddressFromPlacesAPIEventHandlerJavaLangObjectNull = false;



        // A click that arrives before any handler is set is ignored.
        mAddressFromPlacesAPIEventHandlerJavaLangObjectNull = (mAddressFromPlacesAPIEventHandler) != (null);
        if (mAddressFromPlacesAPIEventHandlerJavaLangObjectNull) {


            mAddressFromPlacesAPIEventHandler.onBackClicked(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): mAddressFromPlacesAPIEventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
