/*
 * Connects the add-new-puppy screen's views to an AddNewPuppyEventHandler by routing ten view
 * clicks to that handler's methods. The constructor fills fields from a 32-slot view array, builds
 * ten click listeners numbered 1 to 10, and calls invalidateAll, which sets flag 0x2 and requests
 * a rebind. On that rebind, executeBindings attaches each listener to its view. A click comes back
 * through _internalCallbackOnClick, which picks the handler method by listener number and reads
 * the handler field at that moment. mDirtyFlags is shared by the setters and executeBindings, and
 * every method reads and writes it inside synchronized(this).
 */
package com.velvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovio.R;

public class ActivityAddNewPuppyBindingImpl extends ActivityAddNewPuppyBinding implements com.velvovio.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts whose bindings must be mapped as well.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view id keys to slots 11 through 31 of the bindings array so mapBindings can place
        // those views by id; slots 0 to 10 do not appear here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 11);
        sViewsWithIds.put(2131296917, 12);
        sViewsWithIds.put(2131296716, 13);
        sViewsWithIds.put(2131297026, 14);
        sViewsWithIds.put(2131297203, 15);
        sViewsWithIds.put(2131296631, 16);
        sViewsWithIds.put(2131297190, 17);
        sViewsWithIds.put(2131297202, 18);
        sViewsWithIds.put(2131296632, 19);
        sViewsWithIds.put(2131297196, 20);
        sViewsWithIds.put(2131297208, 21);
        sViewsWithIds.put(2131296638, 22);
        sViewsWithIds.put(2131297194, 23);
        sViewsWithIds.put(2131296620, 24);
        sViewsWithIds.put(2131296817, 25);
        sViewsWithIds.put(2131297020, 26);
        sViewsWithIds.put(R.id.llFooter, 27);
        sViewsWithIds.put(2131296826, 28);
        sViewsWithIds.put(2131296808, 29);
        sViewsWithIds.put(2131296753, 30);
        sViewsWithIds.put(2131297250, 31);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final com.velvovio.customviews.textview.TextViewBold mboundView9;
    // listeners
    private final com.velvovio.generated.callback.OnClickListener mCallback27;
    private final com.velvovio.generated.callback.OnClickListener mCallback25;
    private final com.velvovio.generated.callback.OnClickListener mCallback23;
    private final com.velvovio.generated.callback.OnClickListener mCallback21;
    private final com.velvovio.generated.callback.OnClickListener mCallback29;
    private final com.velvovio.generated.callback.OnClickListener mCallback20;
    private final com.velvovio.generated.callback.OnClickListener mCallback28;
    private final com.velvovio.generated.callback.OnClickListener mCallback26;
    private final com.velvovio.generated.callback.OnClickListener mCallback24;
    private final com.velvovio.generated.callback.OnClickListener mCallback22;
    /**
     * -1L sets every bit, so the binding counts as pending until the constructor's invalidateAll
     * replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddNewPuppyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the length of the bindings array, one more than the highest slot used, 31; any
        // view given a higher slot needs this number raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityAddNewPuppyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange has nothing to handle; the casts must follow the base constructor's
        // parameter order exactly, or views land in the wrong fields or the cast fails.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (com.velvovio.customviews.button.ButtonBold) bindings[10]
            , (com.velvovio.customviews.button.ButtonBold) bindings[8]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[24]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[4]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[5]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[16]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[19]
            , (com.velvovio.customviews.edittext.EdittextBold) bindings[22]
            , (android.widget.HorizontalScrollView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[29]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.velvovio.customviews.textview.TextViewBold) bindings[2]
            , (com.velvovio.customviews.textview.TextViewBold) bindings[31]
            , (com.velvovio.customviews.textview.TextViewBold) bindings[6]
            , (com.velvovio.customviews.textview.TextViewBold) bindings[7]
            );
        // Clears the tags these bound views carried from the layout, so no view in slots 0 to 10
        // keeps a tag value set by the binding.
        this.btnAddMyPuppy.setTag(null);
        this.btnAddNewCard.setTag(null);
        this.etPuppyBreed.setTag(null);
        this.etPuppyLocation.setTag(null);
        this.ivAddNewImage.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView9 = (com.velvovio.customviews.textview.TextViewBold) bindings[9];
        this.mboundView9.setTag(null);
        this.rlMainContainer.setTag(null);
        this.tvAddPuppyImage.setTag(null);
        this.tvFeaturedNo.setTag(null);
        this.tvFeaturedYes.setTag(null);
        // Records this binding on the root view so that later bind or lookup calls on the same
        // root can find it.
        setRootTag(root);
        // listeners
        mCallback27 = new com.velvovio.generated.callback.OnClickListener(this, 8);
        mCallback25 = new com.velvovio.generated.callback.OnClickListener(this, 6);
        mCallback23 = new com.velvovio.generated.callback.OnClickListener(this, 4);
        mCallback21 = new com.velvovio.generated.callback.OnClickListener(this, 2);
        mCallback29 = new com.velvovio.generated.callback.OnClickListener(this, 10);
        mCallback20 = new com.velvovio.generated.callback.OnClickListener(this, 1);
        mCallback28 = new com.velvovio.generated.callback.OnClickListener(this, 9);
        mCallback26 = new com.velvovio.generated.callback.OnClickListener(this, 7);
        mCallback24 = new com.velvovio.generated.callback.OnClickListener(this, 5);
        mCallback22 = new com.velvovio.generated.callback.OnClickListener(this, 3);
        // Runs last so the first bind already sees all ten listener fields assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing clears a pending 0x1, which costs nothing because
                // executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed; there are no child bindings that also need
            // checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // com.velvovio.BR.mAddNewPuppyEventHandler is the id under which the handler variable is registered, the
        // same id passed to notifyPropertyChanged below. Any other id returns false so the caller
        // knows the variable does not belong to this layout.
        if (com.velvovio.BR.mAddNewPuppyEventHandler == variableId) {
            setMAddNewPuppyEventHandler((com.velvovio.ui.addnewpuppy.presenter.AddNewPuppyEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAddNewPuppyEventHandler(@Nullable com.velvovio.ui.addnewpuppy.presenter.AddNewPuppyEventHandler MAddNewPuppyEventHandler) {
        // The field is written before the flag and notification so observers and the next bind
        // already see the new handler.
        this.mMAddNewPuppyEventHandler = MAddNewPuppyEventHandler;
        synchronized(this) {
            // Flag 0x1 alone does not make executeBindings reattach listeners; it does not have
            // to, because each click reads the handler field when it happens.
            mDirtyFlags |= 0x1L;
        }
        // Tells any property observers of this binding that the handler variable changed.
        notifyPropertyChanged(com.velvovio.BR.mAddNewPuppyEventHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero tracked observable fields, no field change can affect the views, so nothing is
        // ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during the
            // bind sets fresh bits for a later pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvovio.ui.addnewpuppy.presenter.AddNewPuppyEventHandler mAddNewPuppyEventHandler = mMAddNewPuppyEventHandler;

        // Only invalidateAll sets 0x2. Example: right after construction dirtyFlags is 0x2, so all
        // ten listeners are attached; a later setMAddNewPuppyEventHandler alone leaves 0x1, so
        // this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each view gets the listener whose id selects its handler method, for example
            // btnAddMyPuppy gets mCallback29, id 10, which leads to onAddMyPuppyClicked.
            this.btnAddMyPuppy.setOnClickListener(mCallback29);
            this.btnAddNewCard.setOnClickListener(mCallback27);
            this.etPuppyBreed.setOnClickListener(mCallback23);
            this.etPuppyLocation.setOnClickListener(mCallback24);
            this.ivAddNewImage.setOnClickListener(mCallback22);
            this.mboundView1.setOnClickListener(mCallback20);
            this.mboundView9.setOnClickListener(mCallback28);
            this.tvAddPuppyImage.setOnClickListener(mCallback21);
            this.tvFeaturedNo.setOnClickListener(mCallback25);
            this.tvFeaturedYes.setOnClickListener(mCallback26);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id the clicked listener was built with; an id outside 1 to 10 matches no
        // case, and the click then does nothing.
        switch(sourceId) {
            // Id 1 belongs to mCallback20 on mboundView1.
            case 1: {
                // localize variables for thread safety
                // mAddNewPuppyEventHandler
                com.velvovio.ui.addnewpuppy.presenter.AddNewPuppyEventHandler mAddNewPuppyEventHandler = mMAddNewPuppyEventHandler;
                // mAddNewPuppyEventHandler != null
                boolean mAddNewPuppyEventHandlerJavaLangObjectNull = false;



                // With no handler set yet, the click is ignored and no exception is thrown; the
                // same check appears in every case.
                mAddNewPuppyEventHandlerJavaLangObjectNull = (mAddNewPuppyEventHandler) != (null);
                if (mAddNewPuppyEventHandlerJavaLangObjectNull) {


                    mAddNewPuppyEventHandler.onBackClicked(callbackArg_0);
                }
                break;
            }
            // Id 2 belongs to mCallback21 on tvAddPuppyImage.
            case 2: {
                // localize variables for thread safety
                // mAddNewPuppyEventHandler
                com.velvovio.ui.addnewpuppy.presenter.AddNewPuppyEventHandler mAddNewPuppyEventHandler = mMAddNewPuppyEventHandler;
                // mAddNewPuppyEventHandler != null
                boolean mAddNewPuppyEventHandlerJavaLangObjectNull = false;



                mAddNewPuppyEventHandlerJavaLangObjectNull = (mAddNewPuppyEventHandler) != (null);
                if (mAddNewPuppyEventHandlerJavaLangObjectNull) {


                    mAddNewPuppyEventHandler.onAddPuppyImageClicked(callbackArg_0);
                }
                break;
            }
            // Id 3 belongs to mCallback22 on ivAddNewImage.
            case 3: {
                // localize variables for thread safety
                // mAddNewPuppyEventHandler != null
                boolean mAddNewPuppyEventHandlerJavaLangObjectNull = false;
                // mAddNewPuppyEventHandler
                com.velvovio.ui.addnewpuppy.presenter.AddNewPuppyEventHandler mAddNewPuppyEventHandler = mMAddNewPuppyEventHandler;



                mAddNewPuppyEventHandlerJavaLangObjectNull = (mAddNewPuppyEventHandler) != (null);
                if (mAddNewPuppyEventHandlerJavaLangObjectNull) {


                    mAddNewPuppyEventHandler.onAddImageIconClicked(callbackArg_0);
                }
                break;
            }
            // Id 4 belongs to mCallback23 on etPuppyBreed, so clicking that field calls
            // onCategoryClicked.
            case 4: {
                // localize variables for thread safety
                // mAddNewPuppyEventHandler
                com.velvovio.ui.addnewpuppy.presenter.AddNewPuppyEventHandler mAddNewPuppyEventHandler = mMAddNewPuppyEventHandler;
                // mAddNewPuppyEventHandler != null
                boolean mAddNewPuppyEventHandlerJavaLangObjectNull = false;



                mAddNewPuppyEventHandlerJavaLangObjectNull = (mAddNewPuppyEventHandler) != (null);
                if (mAddNewPuppyEventHandlerJavaLangObjectNull) {


                    mAddNewPuppyEventHandler.onCategoryClicked(callbackArg_0);
                }
                break;
            }
            // Id 5 belongs to mCallback24 on etPuppyLocation.
            case 5: {
                // localize variables for thread safety
                // mAddNewPuppyEventHandler != null
                boolean mAddNewPuppyEventHandlerJavaLangObjectNull = false;
                // mAddNewPuppyEventHandler
                com.velvovio.ui.addnewpuppy.presenter.AddNewPuppyEventHandler mAddNewPuppyEventHandler = mMAddNewPuppyEventHandler;



                mAddNewPuppyEventHandlerJavaLangObjectNull = (mAddNewPuppyEventHandler) != (null);
                if (mAddNewPuppyEventHandlerJavaLangObjectNull) {


                    mAddNewPuppyEventHandler.onLocatePuppyClicked(callbackArg_0);
                }
                break;
            }
            // Id 6 belongs to mCallback25 on tvFeaturedNo.
            case 6: {
                // localize variables for thread safety
                // mAddNewPuppyEventHandler != null
                boolean mAddNewPuppyEventHandlerJavaLangObjectNull = false;
                // mAddNewPuppyEventHandler
                com.velvovio.ui.addnewpuppy.presenter.AddNewPuppyEventHandler mAddNewPuppyEventHandler = mMAddNewPuppyEventHandler;



                mAddNewPuppyEventHandlerJavaLangObjectNull = (mAddNewPuppyEventHandler) != (null);
                if (mAddNewPuppyEventHandlerJavaLangObjectNull) {


                    mAddNewPuppyEventHandler.onFeaturedNoClicked(callbackArg_0);
                }
                break;
            }
            // Id 7 belongs to mCallback26 on tvFeaturedYes.
            case 7: {
                // localize variables for thread safety
                // mAddNewPuppyEventHandler != null
                boolean mAddNewPuppyEventHandlerJavaLangObjectNull = false;
                // mAddNewPuppyEventHandler
                com.velvovio.ui.addnewpuppy.presenter.AddNewPuppyEventHandler mAddNewPuppyEventHandler = mMAddNewPuppyEventHandler;



                mAddNewPuppyEventHandlerJavaLangObjectNull = (mAddNewPuppyEventHandler) != (null);
                if (mAddNewPuppyEventHandlerJavaLangObjectNull) {


                    mAddNewPuppyEventHandler.onFeaturedYesClicked(callbackArg_0);
                }
                break;
            }
            // Id 8 belongs to mCallback27 on btnAddNewCard.
            case 8: {
                // localize variables for thread safety
                // mAddNewPuppyEventHandler != null
                boolean mAddNewPuppyEventHandlerJavaLangObjectNull = false;
                // mAddNewPuppyEventHandler
                com.velvovio.ui.addnewpuppy.presenter.AddNewPuppyEventHandler mAddNewPuppyEventHandler = mMAddNewPuppyEventHandler;



                mAddNewPuppyEventHandlerJavaLangObjectNull = (mAddNewPuppyEventHandler) != (null);
                if (mAddNewPuppyEventHandlerJavaLangObjectNull) {


                    mAddNewPuppyEventHandler.onAddNewCardClicked(callbackArg_0);
                }
                break;
            }
            // Id 9 belongs to mCallback28 on mboundView9, which calls onChangeClicked.
            case 9: {
                // localize variables for thread safety
                // mAddNewPuppyEventHandler
                com.velvovio.ui.addnewpuppy.presenter.AddNewPuppyEventHandler mAddNewPuppyEventHandler = mMAddNewPuppyEventHandler;
                // mAddNewPuppyEventHandler != null
                boolean mAddNewPuppyEventHandlerJavaLangObjectNull = false;



                mAddNewPuppyEventHandlerJavaLangObjectNull = (mAddNewPuppyEventHandler) != (null);
                if (mAddNewPuppyEventHandlerJavaLangObjectNull) {


                    mAddNewPuppyEventHandler.onChangeClicked(callbackArg_0);
                }
                break;
            }
            // Id 10 belongs to mCallback29 on btnAddMyPuppy.
            case 10: {
                // localize variables for thread safety
                // mAddNewPuppyEventHandler != null
                boolean mAddNewPuppyEventHandlerJavaLangObjectNull = false;
                // mAddNewPuppyEventHandler
                com.velvovio.ui.addnewpuppy.presenter.AddNewPuppyEventHandler mAddNewPuppyEventHandler = mMAddNewPuppyEventHandler;



                mAddNewPuppyEventHandlerJavaLangObjectNull = (mAddNewPuppyEventHandler) != (null);
                if (mAddNewPuppyEventHandlerJavaLangObjectNull) {


                    mAddNewPuppyEventHandler.onAddMyPuppyClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): mAddNewPuppyEventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
