/*
 * Concrete binding for the language selection screen. It finds nineteen views, wires seven click
 * listeners and routes each tap to a method on the current event handler. The back image, the five
 * language rows and the proceed button each get an OnClickListener built with a source id from 1
 * to 7. _internalCallbackOnClick switches on that id. Two dirty bits are kept: 0x2, set by
 * invalidateAll, attaches the listeners in executeBindings, and 0x1 marks a handler change.
 * Listeners read the handler field at click time, so a new handler takes effect without
 * re-attaching anything.
 */
package com.velvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovio.R;

public class ActivitySelectLanguageBindingImpl extends ActivitySelectLanguageBinding implements com.velvovio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the toolbar to slot 8 and the ten language text views to slots 9 to 18, two per
        // language: English 9 and 10, Spanish 11 and 12, Russian 13 and 14, German 15 and 16,
        // Chinese 17 and 18. Slots 0 to 7 hold the root and the seven clickable views, which are
        // located without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.tvEnglishLarge, 9);
        sViewsWithIds.put(R.id.tvEnglishSmall, 10);
        sViewsWithIds.put(R.id.tvSpanishLarge, 11);
        sViewsWithIds.put(R.id.tvSpanishSmall, 12);
        sViewsWithIds.put(R.id.tvRussianLarge, 13);
        sViewsWithIds.put(R.id.tvRussianSmall, 14);
        sViewsWithIds.put(R.id.tvGermanLarge, 15);
        sViewsWithIds.put(R.id.tvGermanSmall, 16);
        sViewsWithIds.put(R.id.tvChineseLarge, 17);
        sViewsWithIds.put(R.id.tvChineseSmall, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;

    public ActivitySelectLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots cover indices 0 to 18, the highest index the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivitySelectLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional and must follow the parent constructor: button slot 7, back
        // image 1, Chinese row 6, English 2, German 5, Russian 4, Spanish 3, toolbar 8, then each
        // language's large and small text views.
        super(bindingComponent, root, 0
            , (com.velvovio.customviews.button.ButtonBold) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (com.velvovio.customviews.textview.TextViewMedium) bindings[17]
            , (com.velvovio.customviews.textview.TextViewMedium) bindings[18]
            , (com.velvovio.customviews.textview.TextViewMedium) bindings[9]
            , (com.velvovio.customviews.textview.TextViewMedium) bindings[10]
            , (com.velvovio.customviews.textview.TextViewMedium) bindings[15]
            , (com.velvovio.customviews.textview.TextViewMedium) bindings[16]
            , (com.velvovio.customviews.textview.TextViewMedium) bindings[13]
            , (com.velvovio.customviews.textview.TextViewMedium) bindings[14]
            , (com.velvovio.customviews.textview.TextViewMedium) bindings[11]
            , (com.velvovio.customviews.textview.TextViewMedium) bindings[12]
            );
        // Only the root and the seven views that receive listeners are cleared here. The id-mapped
        // views are left as they are.
        this.btnProceed.setTag(null);
        this.ivBack.setTag(null);
        this.llChinese.setTag(null);
        this.llEnglish.setTag(null);
        this.llGerman.setTag(null);
        this.llRussian.setTag(null);
        this.llSpanish.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback80 = new com.velvovio.generated.callback.OnClickListener(this, 1);
        mCallback81 = new com.velvovio.generated.callback.OnClickListener(this, 2);
        mCallback82 = new com.velvovio.generated.callback.OnClickListener(this, 3);
        mCallback83 = new com.velvovio.generated.callback.OnClickListener(this, 4);
        mCallback84 = new com.velvovio.generated.callback.OnClickListener(this, 5);
        mCallback85 = new com.velvovio.generated.callback.OnClickListener(this, 6);
        mCallback86 = new com.velvovio.generated.callback.OnClickListener(this, 7);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1, so the next executeBindings attaches all
                // seven listeners.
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
        // Only the handler's variable id is accepted. Any other id returns false with no change.
        if (com.velvovio.BR.mSelectLanguageEventHandler == variableId) {
            setMSelectLanguageEventHandler((com.velvovio.ui.selectlanguage.presenter.SelectLanguageEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMSelectLanguageEventHandler(@Nullable com.velvovio.ui.selectlanguage.presenter.SelectLanguageEventHandler MSelectLanguageEventHandler) {
        this.mMSelectLanguageEventHandler = MSelectLanguageEventHandler;
        synchronized(this) {
            // Sets bit 0x1 under the lock. The rebind that follows will not re-attach listeners,
            // because 0x2 is not set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velvovio.BR.mSelectLanguageEventHandler);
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
            mDirtyFlags = 0;
        }
        com.velvovio.ui.selectlanguage.presenter.SelectLanguageEventHandler mSelectLanguageEventHandler = mMSelectLanguageEventHandler;

        // Example: after a handler change alone the flags are 0x1, and 0x1 & 0x2 is 0, so nothing
        // here runs. After invalidateAll the flags are 0x2, and every listener is attached.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each view gets the listener whose source id matches its case below. Retargeting a
            // view means changing both this assignment and the matching switch case.
            this.btnProceed.setOnClickListener(mCallback86);
            this.ivBack.setOnClickListener(mCallback80);
            this.llChinese.setOnClickListener(mCallback85);
            this.llEnglish.setOnClickListener(mCallback81);
            this.llGerman.setOnClickListener(mCallback84);
            this.llRussian.setOnClickListener(mCallback83);
            this.llSpanish.setOnClickListener(mCallback82);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.velvovio.ui.selectlanguage.presenter.SelectLanguageEventHandler mSelectLanguageEventHandler = mMSelectLanguageEventHandler;
        // With no handler, taps on any of the seven views are ignored. A source id outside 1 to 7
        // also falls through the switch and does nothing.
        if ((mSelectLanguageEventHandler) != (null)) {
            switch(sourceId) {
                case 1: {
                    // Every handler method receives the tapped view, passed through unchanged.
                    mSelectLanguageEventHandler.onBackClicked(callbackArg_0);
                    break;
                }
                case 2: {
                    mSelectLanguageEventHandler.onEnglishClicked(callbackArg_0);
                    break;
                }
                case 3: {
                    mSelectLanguageEventHandler.onSpanishClicked(callbackArg_0);
                    break;
                }
                case 4: {
                    mSelectLanguageEventHandler.onRussianClicked(callbackArg_0);
                    break;
                }
                case 5: {
                    mSelectLanguageEventHandler.onGermanClicked(callbackArg_0);
                    break;
                }
                case 6: {
                    mSelectLanguageEventHandler.onChineseClicked(callbackArg_0);
                    break;
                }
                case 7: {
                    mSelectLanguageEventHandler.onProceedClicked(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mSelectLanguageEventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
