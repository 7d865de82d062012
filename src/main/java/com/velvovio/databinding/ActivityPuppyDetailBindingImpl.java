/*
 * Wires the puppy detail screen's click targets to a PuppyDetailEventHandler. The public
 * constructor has mapBindings fill a 29-slot view array, hands most views to the base class, keeps
 * mboundView1 itself and builds twelve click listeners, each carrying a source id from 1 to 12.
 * invalidateAll sets bit 0x2 in mDirtyFlags, and the next executeBindings pass attaches those
 * listeners to their views. Setting the handler sets only bit 0x1, which rewires nothing. A click
 * reaches _internalCallbackOnClick, which reads the current handler at that moment and calls the
 * method for the source id, or does nothing while the handler is null.
 */
package com.velvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovio.R;

public class ActivityPuppyDetailBindingImpl extends ActivityPuppyDetailBinding implements com.velvovio.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to a slot in the bindings array for views found by id rather than by binding
     * tag; these take slots 13 to 28, after the tagged views in 0 to 12.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value must stay unique and below 29, because it is the position the private
        // constructor reads back. For example, R.id.llFooter is stored in bindings[28], which is
        // cast to LinearLayoutCompat there.
        sViewsWithIds.put(R.id.appBarLayout, 13);
        sViewsWithIds.put(2131297321, 14);
        sViewsWithIds.put(2131296915, 15);
        sViewsWithIds.put(R.id.llContainer, 16);
        sViewsWithIds.put(R.id.llParentImageContainer, 17);
        sViewsWithIds.put(2131296833, 18);
        sViewsWithIds.put(2131296778, 19);
        sViewsWithIds.put(2131297307, 20);
        sViewsWithIds.put(2131297305, 21);
        sViewsWithIds.put(2131297308, 22);
        sViewsWithIds.put(2131296772, 23);
        sViewsWithIds.put(2131297299, 24);
        sViewsWithIds.put(2131297298, 25);
        sViewsWithIds.put(2131297306, 26);
        sViewsWithIds.put(2131296780, 27);
        sViewsWithIds.put(R.id.llFooter, 28);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * The number in each listener field's name differs from the source id it carries. For example,
     * mCallback11 carries source id 9.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // General
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an array of 29 slots, indices 0 to 28, which the private
     * constructor unpacks by position.
     */
    public ActivityPuppyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityPuppyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has no cases.
        // The casts must follow the base constructor's parameter order, so reordering views means
        // changing both the indices here and sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (com.velvovio.customviews.button.ButtonBold) bindings[11]
            , (com.velvovio.customviews.button.ButtonBold) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.velvovio.customviews.circularimageview.CircularImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[28]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.velvovio.customviews.textview.TextViewMedium) bindings[25]
            , (com.velvovio.customviews.textview.TextViewBold) bindings[24]
            , (com.velvovio.customviews.textview.TextViewRegular) bindings[21]
            , (com.velvovio.customviews.textview.TextViewRegular) bindings[26]
            , (com.velvovio.customviews.textview.TextViewBold) bindings[20]
            , (com.velvovio.customviews.textview.TextViewMedium) bindings[22]
            , (com.velvovio.customviews.textview.TextViewRegular) bindings[14]
            );
        // Views at indices 0 to 12 are absent from sViewsWithIds, so mapBindings locates them
        // through their binding tags. Each tag is cleared once the view is captured.
        this.btnEditPuppy.setTag(null);
        this.btnMarkAsSold.setTag(null);
        this.ivChat.setTag(null);
        this.ivDelete.setTag(null);
        this.ivImageFour.setTag(null);
        this.ivImageOne.setTag(null);
        this.ivImageThree.setTag(null);
        this.ivImageTwo.setTag(null);
        this.ivNavigate.setTag(null);
        this.ivShare.setTag(null);
        // bindings[1] has no base-class field, so this class keeps it privately. Source id 1
        // routes its clicks to onBackClicked.
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rlMainContainer.setTag(null);
        this.rlVideoContainer.setTag(null);
        // Records this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback13 = new com.velvovio.generated.callback.OnClickListener(this, 11);
        // The second argument is the source id that _internalCallbackOnClick switches on. For
        // example, mCallback11 carries 9; executeBindings attaches it to ivNavigate, so a click
        // there runs case 9 and calls onMapNavigationClicked.
        mCallback11 = new com.velvovio.generated.callback.OnClickListener(this, 9);
        mCallback8 = new com.velvovio.generated.callback.OnClickListener(this, 6);
        mCallback6 = new com.velvovio.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.velvovio.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.velvovio.generated.callback.OnClickListener(this, 12);
        mCallback12 = new com.velvovio.generated.callback.OnClickListener(this, 10);
        mCallback10 = new com.velvovio.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.velvovio.generated.callback.OnClickListener(this, 7);
        mCallback7 = new com.velvovio.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.velvovio.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.velvovio.generated.callback.OnClickListener(this, 1);
        // Runs only after every listener field is assigned, so the first binding pass attaches
        // non-null listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 instead of OR-ing, which drops a pending 0x1. Nothing is lost,
     * because executeBindings acts on 0x2 alone. requestRebind then schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending. The field starts at -1L, but the constructor's invalidateAll
     * replaces it with 0x2, so a new binding reports pending until its first executeBindings
     * clears it.
     */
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
        // com.velvovio.BR.mPuppyDetailEventHandler is this layout's variable id for the handler. Any other id
        // changes nothing and returns false so the caller knows the variable is not used here.
        if (com.velvovio.BR.mPuppyDetailEventHandler == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under this
            // id.
            setMPuppyDetailEventHandler((com.velvovio.ui.puppydetail.presenter.PuppyDetailEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler, sets bit 0x1 under the same lock executeBindings uses, notifies
     * observers of this property and asks for a rebind. Trace: flags 0 become 0x1, then the pass
     * finds 0x1 & 0x2 == 0 and leaves the listeners alone. That is enough, because each click
     * reads mMPuppyDetailEventHandler afresh. Passing null makes later clicks do nothing.
     */
    public void setMPuppyDetailEventHandler(@Nullable com.velvovio.ui.puppydetail.presenter.PuppyDetailEventHandler MPuppyDetailEventHandler) {
        this.mMPuppyDetailEventHandler = MPuppyDetailEventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velvovio.BR.mPuppyDetailEventHandler);
        super.requestRebind();
    }

    /**
     * No fields are observed here, so no change is ever reported as needing a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under one lock means a setter running during the pass sets its bit
        // again after the clear, so its change is seen on the next pass rather than wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Get the data
        com.velvovio.ui.puppydetail.presenter.PuppyDetailEventHandler mPuppyDetailEventHandler = mMPuppyDetailEventHandler;

        // Only bit 0x2 attaches the listeners. After the constructor the flags are 0x2, so 0x2 &
        // 0x2 != 0 and all twelve views get listeners; a handler change alone leaves 0x1 & 0x2 ==
        // 0 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnEditPuppy.setOnClickListener(mCallback13);
            this.btnMarkAsSold.setOnClickListener(mCallback14);
            this.ivChat.setOnClickListener(mCallback10);
            this.ivDelete.setOnClickListener(mCallback5);
            this.ivImageFour.setOnClickListener(mCallback9);
            this.ivImageOne.setOnClickListener(mCallback6);
            this.ivImageThree.setOnClickListener(mCallback8);
            this.ivImageTwo.setOnClickListener(mCallback7);
            this.ivNavigate.setOnClickListener(mCallback11);
            this.ivShare.setOnClickListener(mCallback4);
            this.mboundView1.setOnClickListener(mCallback3);
            this.rlVideoContainer.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each source id picks one handler method and forwards the clicked view as its argument.
        // An id outside 1 to 12 matches no case, so the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velvovio.ui.puppydetail.presenter.PuppyDetailEventHandler mMPuppyDetailEventHandler = this.mMPuppyDetailEventHandler;
                // mMPuppyDetailEventHandler != null
                boolean mMPuppyDetailEventHandlerJavaLangObjectNull = false;



                // The field was copied to a local first, so a concurrent setter that nulls it
                // cannot act between this check and the call.
                mMPuppyDetailEventHandlerJavaLangObjectNull = (mMPuppyDetailEventHandler) != (null);
                if (mMPuppyDetailEventHandlerJavaLangObjectNull) {




                    // Source id 1 comes from mboundView1, the image at bindings[1].
                    mMPuppyDetailEventHandler.onBackClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.velvovio.ui.puppydetail.presenter.PuppyDetailEventHandler mMPuppyDetailEventHandler = this.mMPuppyDetailEventHandler;
                // mMPuppyDetailEventHandler != null
                boolean mMPuppyDetailEventHandlerJavaLangObjectNull = false;



                mMPuppyDetailEventHandlerJavaLangObjectNull = (mMPuppyDetailEventHandler) != (null);
                if (mMPuppyDetailEventHandlerJavaLangObjectNull) {




                    // Source id 2 comes from ivShare.
                    mMPuppyDetailEventHandler.onShareClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.velvovio.ui.puppydetail.presenter.PuppyDetailEventHandler mMPuppyDetailEventHandler = this.mMPuppyDetailEventHandler;
                // mMPuppyDetailEventHandler != null
                boolean mMPuppyDetailEventHandlerJavaLangObjectNull = false;



                mMPuppyDetailEventHandlerJavaLangObjectNull = (mMPuppyDetailEventHandler) != (null);
                if (mMPuppyDetailEventHandlerJavaLangObjectNull) {




                    // Source id 3 comes from ivDelete.
                    mMPuppyDetailEventHandler.onDeleteClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.velvovio.ui.puppydetail.presenter.PuppyDetailEventHandler mMPuppyDetailEventHandler = this.mMPuppyDetailEventHandler;
                // mMPuppyDetailEventHandler != null
                boolean mMPuppyDetailEventHandlerJavaLangObjectNull = false;



                mMPuppyDetailEventHandlerJavaLangObjectNull = (mMPuppyDetailEventHandler) != (null);
                if (mMPuppyDetailEventHandlerJavaLangObjectNull) {




                    // Source ids 4 to 7 follow the four image views in order: ivImageOne,
                    // ivImageTwo, ivImageThree and ivImageFour.
                    mMPuppyDetailEventHandler.onImageOneClicked(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.velvovio.ui.puppydetail.presenter.PuppyDetailEventHandler mMPuppyDetailEventHandler = this.mMPuppyDetailEventHandler;
                // mMPuppyDetailEventHandler != null
                boolean mMPuppyDetailEventHandlerJavaLangObjectNull = false;



                mMPuppyDetailEventHandlerJavaLangObjectNull = (mMPuppyDetailEventHandler) != (null);
                if (mMPuppyDetailEventHandlerJavaLangObjectNull) {




                    // Source id 5, ivImageTwo.
                    mMPuppyDetailEventHandler.onImageTwoClicked(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.velvovio.ui.puppydetail.presenter.PuppyDetailEventHandler mMPuppyDetailEventHandler = this.mMPuppyDetailEventHandler;
                // mMPuppyDetailEventHandler != null
                boolean mMPuppyDetailEventHandlerJavaLangObjectNull = false;



                mMPuppyDetailEventHandlerJavaLangObjectNull = (mMPuppyDetailEventHandler) != (null);
                if (mMPuppyDetailEventHandlerJavaLangObjectNull) {




                    // Source id 6, ivImageThree.
                    mMPuppyDetailEventHandler.onImageThreeClicked(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.velvovio.ui.puppydetail.presenter.PuppyDetailEventHandler mMPuppyDetailEventHandler = this.mMPuppyDetailEventHandler;
                // mMPuppyDetailEventHandler != null
                boolean mMPuppyDetailEventHandlerJavaLangObjectNull = false;



                mMPuppyDetailEventHandlerJavaLangObjectNull = (mMPuppyDetailEventHandler) != (null);
                if (mMPuppyDetailEventHandlerJavaLangObjectNull) {




                    // Source id 7, ivImageFour.
                    mMPuppyDetailEventHandler.onImageFourClicked(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.velvovio.ui.puppydetail.presenter.PuppyDetailEventHandler mMPuppyDetailEventHandler = this.mMPuppyDetailEventHandler;
                // mMPuppyDetailEventHandler != null
                boolean mMPuppyDetailEventHandlerJavaLangObjectNull = false;



                mMPuppyDetailEventHandlerJavaLangObjectNull = (mMPuppyDetailEventHandler) != (null);
                if (mMPuppyDetailEventHandlerJavaLangObjectNull) {




                    // Source id 8 comes from ivChat.
                    mMPuppyDetailEventHandler.onChatClicked(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.velvovio.ui.puppydetail.presenter.PuppyDetailEventHandler mMPuppyDetailEventHandler = this.mMPuppyDetailEventHandler;
                // mMPuppyDetailEventHandler != null
                boolean mMPuppyDetailEventHandlerJavaLangObjectNull = false;



                mMPuppyDetailEventHandlerJavaLangObjectNull = (mMPuppyDetailEventHandler) != (null);
                if (mMPuppyDetailEventHandlerJavaLangObjectNull) {




                    // Source id 9 comes from ivNavigate.
                    mMPuppyDetailEventHandler.onMapNavigationClicked(callbackArg_0);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                com.velvovio.ui.puppydetail.presenter.PuppyDetailEventHandler mMPuppyDetailEventHandler = this.mMPuppyDetailEventHandler;
                // mMPuppyDetailEventHandler != null
                boolean mMPuppyDetailEventHandlerJavaLangObjectNull = false;



                mMPuppyDetailEventHandlerJavaLangObjectNull = (mMPuppyDetailEventHandler) != (null);
                if (mMPuppyDetailEventHandlerJavaLangObjectNull) {




                    // Source id 10 comes from the whole rlVideoContainer layout rather than from a
                    // single image.
                    mMPuppyDetailEventHandler.onVideoClicked(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                com.velvovio.ui.puppydetail.presenter.PuppyDetailEventHandler mMPuppyDetailEventHandler = this.mMPuppyDetailEventHandler;
                // mMPuppyDetailEventHandler != null
                boolean mMPuppyDetailEventHandlerJavaLangObjectNull = false;



                mMPuppyDetailEventHandlerJavaLangObjectNull = (mMPuppyDetailEventHandler) != (null);
                if (mMPuppyDetailEventHandlerJavaLangObjectNull) {




                    // Source id 11 comes from the btnEditPuppy button.
                    mMPuppyDetailEventHandler.onEditPuppyClicked(callbackArg_0);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                com.velvovio.ui.puppydetail.presenter.PuppyDetailEventHandler mMPuppyDetailEventHandler = this.mMPuppyDetailEventHandler;
                // mMPuppyDetailEventHandler != null
                boolean mMPuppyDetailEventHandlerJavaLangObjectNull = false;



                mMPuppyDetailEventHandlerJavaLangObjectNull = (mMPuppyDetailEventHandler) != (null);
                if (mMPuppyDetailEventHandlerJavaLangObjectNull) {




                    // Source id 12 comes from btnMarkAsSold, the last id; a larger id reaches no
                    // case.
                    mMPuppyDetailEventHandler.onMarkAsSoldClicked(callbackArg_0);
                }
                break;
            }
        }
    }
}
