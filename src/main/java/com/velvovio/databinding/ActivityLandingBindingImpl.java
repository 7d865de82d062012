/*
 * Concrete landing binding that locates the root layout, navigation bar and fragment container,
 * and tracks an event handler with two dirty bits. Setting the handler records bit 0x1 and
 * schedules a rebind. invalidateAll resets the flags to bit 0x2. executeBindings consumes whatever
 * bits are pending and empties them, and hasPendingBindings reports whether any bit remains.
 */
package com.velvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovio.R;

public class ActivityLandingBindingImpl extends ActivityLandingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The fragment container goes to slot 1 and the navigation bar to slot 2. The root
        // RelativeLayout occupies slot 0.
        sViewsWithIds.put(R.id.frameFragmentContainer, 1);
        sViewsWithIds.put(R.id.bottomNavBar, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, matching indices 0 to 2 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The navigation bar comes from slot 2 and the container from slot 1, in the order the
        // parent constructor expects.
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x2, clearing any pending 0x1.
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
        // Accepts only the handler's variable id. Any other id leaves state untouched and returns
        // false.
        if (com.velvovio.BR.mLandingActivityEventHandler == variableId) {
            setMLandingActivityEventHandler((com.velvovio.ui.landing.presenter.LandingActivityEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMLandingActivityEventHandler(@Nullable com.velvovio.ui.landing.presenter.LandingActivityEventHandler MLandingActivityEventHandler) {
        this.mMLandingActivityEventHandler = MLandingActivityEventHandler;
        synchronized(this) {
            // Marks bit 0x1 under the same lock executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velvovio.BR.mLandingActivityEventHandler);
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
            // Reading and zeroing under the lock means a change made during binding sets fresh
            // bits for the next pass. After this, hasPendingBindings returns false until something
            // sets a bit again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvovio.ui.landing.presenter.LandingActivityEventHandler mLandingActivityEventHandler = mMLandingActivityEventHandler;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mLandingActivityEventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
