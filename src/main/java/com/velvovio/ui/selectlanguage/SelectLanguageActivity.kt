/*
 * Lets the user pick one of five app languages, stores the choice under the "KEY_LANG" key, and
 * then moves on to either the welcome screen or the splash screen. onCreate binds the layout and
 * creates the event handler, whose mUtils handles all storage and navigation here. initUI reads
 * the stored value, highlights the matching row through one of the selectedX methods, and builds
 * the confirmation dialog. Each selectedX method restyles all five rows and records the pick in
 * mSelectedLanguage, which setLanguageAndProceed writes out only after the dialog's "yes". The
 * literal string "null" marks "no language saved yet", both in storage and in mSelectedLanguage.
 */
package com.velvovio.ui.selectlanguage

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.customviews.button.ButtonBold
import com.velvovio.customviews.textview.TextViewMedium
import com.velvovio.databinding.ActivitySelectLanguageBinding
import com.velvovio.ui.selectlanguage.presenter.SelectLanguageEventHandler
import com.velvovio.ui.splash.SplashActivity
import com.velvovio.ui.welcome.WelcomeActivity

/**
 * The screen has two modes chosen from the stored "KEY_LANG" value: a first-launch mode with no
 * back arrow that leads to the welcome screen, and a change mode with a "save" label that
 * relaunches from the splash screen.
 */
class SelectLanguageActivity : AppCompatActivity() {

    /**
     * Nullable and read everywhere with ?., so any call made before onCreate assigns it quietly
     * does nothing instead of throwing.
     */
    var mBinding: ActivitySelectLanguageBinding? = null
    /**
     * Assigned at the end of initUI; reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mConfirmChangeLanguage: AlertDialog.Builder
    /**
     * Starts as the same "null" sentinel that storage uses. If the stored value matches none of
     * the five cases in initUI, no row is highlighted and this keeps its initial value until the
     * user taps a row.
     */
    var mSelectedLanguage = "null"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before initUI, because every findViewById there depends on this content view
        // being set.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_language)
        // Created before initUI because initUI reads the stored language through this handler's
        // mUtils.
        mBinding?.mSelectLanguageEventHandler = SelectLanguageEventHandler(this)
        initUI()

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the framework's default back handling, so goBack sees the activity already
        // marked as finishing.
        mBinding?.mSelectLanguageEventHandler?.goBack()
    }

    private fun initUI() {

        // No language saved yet means first launch: hide back, keep "proceed" label
        val lang = mBinding?.mSelectLanguageEventHandler?.mUtils?.getString("KEY_LANG")
        // The check is against the text "null", not a Kotlin null. If the ?. chain yields a real
        // null, the check is false and the else branch runs.
        if (lang == "null") {
            findViewById<AppCompatImageView>(R.id.ivBack).visibility = View.GONE
        } else {
            // The first-launch case keeps the layout's own button text; only returning users see
            // the save label.
            findViewById<ButtonBold>(R.id.btnProceed).text = resources.getString(R.string.save)
        }

        // "null" and the English resource share a branch, so a first launch highlights English and
        // sets mSelectedLanguage to English. Example: a stored value equal to R.string.german_fix
        // calls selectedGerman. There is no else branch, so unknown values fall through with
        // nothing selected.
        when (mBinding?.mSelectLanguageEventHandler?.mUtils?.getString("KEY_LANG")) {

            "null", resources.getString(R.string.english_fix) -> {
                selectedEnglish()
            }
            resources.getString(R.string.spanish_fix) -> {
                selectedSpanish()
            }
            resources.getString(R.string.russian_fix) -> {
                selectedRussian()
            }
            resources.getString(R.string.german_fix) -> {
                selectedGerman()
            }
            resources.getString(R.string.chinese_fix) -> {
                selectedChinese()
            }
        }
        // The builder is only configured here, and the "yes" button is the only path in this class
        // to setLanguageAndProceed.
        mConfirmChangeLanguage = AlertDialog.Builder(this)
        mConfirmChangeLanguage.setIcon(R.mipmap.ic_change_language)
            .setTitle(resources.getString(R.string.changelanguage))
            .setMessage(resources.getString(R.string.confirmchangelanguage))
            .setNegativeButton(resources.getString(R.string.no)
            ) { dialog, which ->
                dialog.cancel()
            }
            .setPositiveButton(resources.getString(R.string.yes)) { dialog, which ->
                dialog.cancel()
                // The dialog is cancelled first, and then the language is saved and navigation
                // starts.
                setLanguageAndProceed()
            }
    }

    /**
     * Each of the five selectedX methods does the same work. It looks up all five rows afresh,
     * resets the four other rows, and activates one, so exactly one row looks selected whatever
     * was shown before.
     */
    fun selectedChinese() {
        val mLayout = findViewById<LinearLayoutCompat>(R.id.llEnglish)
        val mTextViewLarge = findViewById<TextViewMedium>(R.id.tvEnglishLarge)
        val mTextViewSmall = findViewById<TextViewMedium>(R.id.tvEnglishSmall)
        resetTextView(mLayout, mTextViewLarge, mTextViewSmall)
        val mLayoutSpanish = findViewById<LinearLayoutCompat>(R.id.llSpanish)
        val mTextViewLargeSpanish = findViewById<TextViewMedium>(R.id.tvSpanishLarge)
        val mTextViewSmallSpanish = findViewById<TextViewMedium>(R.id.tvSpanishSmall)
        resetTextView(mLayoutSpanish, mTextViewLargeSpanish, mTextViewSmallSpanish)
        val mLayoutRussian = findViewById<LinearLayoutCompat>(R.id.llRussian)
        val mTextViewLargeRussian = findViewById<TextViewMedium>(R.id.tvRussianLarge)
        val mTextViewSmallRussian = findViewById<TextViewMedium>(R.id.tvRussianSmall)
        resetTextView(mLayoutRussian, mTextViewLargeRussian, mTextViewSmallRussian)
        val mLayoutGerman = findViewById<LinearLayoutCompat>(R.id.llGerman)
        val mTextViewLargeGerman = findViewById<TextViewMedium>(R.id.tvGermanLarge)
        val mTextViewSmallGerman = findViewById<TextViewMedium>(R.id.tvGermanSmall)
        resetTextView(mLayoutGerman, mTextViewLargeGerman, mTextViewSmallGerman)
        val mLayoutChinese = findViewById<LinearLayoutCompat>(R.id.llChinese)
        val mTextViewLargeChinese = findViewById<TextViewMedium>(R.id.tvChineseLarge)
        val mTextViewSmallChinese = findViewById<TextViewMedium>(R.id.tvChineseSmall)
        // Chinese is the only row activated in this method; the other four are reset above.
        activeTextView(mLayoutChinese, mTextViewLargeChinese, mTextViewSmallChinese)

        // The value stored is the resource string that initUI compares against, so a saved choice
        // comes back to the same row on the next visit.
        mSelectedLanguage = resources.getString(R.string.chinese_fix)
    }

    fun selectedGerman() {
        val mLayout = findViewById<LinearLayoutCompat>(R.id.llEnglish)
        val mTextViewLarge = findViewById<TextViewMedium>(R.id.tvEnglishLarge)
        val mTextViewSmall = findViewById<TextViewMedium>(R.id.tvEnglishSmall)
        resetTextView(mLayout, mTextViewLarge, mTextViewSmall)
        val mLayoutSpanish = findViewById<LinearLayoutCompat>(R.id.llSpanish)
        val mTextViewLargeSpanish = findViewById<TextViewMedium>(R.id.tvSpanishLarge)
        val mTextViewSmallSpanish = findViewById<TextViewMedium>(R.id.tvSpanishSmall)
        resetTextView(mLayoutSpanish, mTextViewLargeSpanish, mTextViewSmallSpanish)
        val mLayoutRussian = findViewById<LinearLayoutCompat>(R.id.llRussian)
        val mTextViewLargeRussian = findViewById<TextViewMedium>(R.id.tvRussianLarge)
        val mTextViewSmallRussian = findViewById<TextViewMedium>(R.id.tvRussianSmall)
        resetTextView(mLayoutRussian, mTextViewLargeRussian, mTextViewSmallRussian)
        val mLayoutGerman = findViewById<LinearLayoutCompat>(R.id.llGerman)
        val mTextViewLargeGerman = findViewById<TextViewMedium>(R.id.tvGermanLarge)
        val mTextViewSmallGerman = findViewById<TextViewMedium>(R.id.tvGermanSmall)
        // German is the only row activated in this method.
        activeTextView(mLayoutGerman, mTextViewLargeGerman, mTextViewSmallGerman)
        val mLayoutChinese = findViewById<LinearLayoutCompat>(R.id.llChinese)
        val mTextViewLargeChinese = findViewById<TextViewMedium>(R.id.tvChineseLarge)
        val mTextViewSmallChinese = findViewById<TextViewMedium>(R.id.tvChineseSmall)
        resetTextView(mLayoutChinese, mTextViewLargeChinese, mTextViewSmallChinese)

        // Matches the german_fix case in initUI.
        mSelectedLanguage = resources.getString(R.string.german_fix)

    }

    fun selectedRussian() {
        val mLayout = findViewById<LinearLayoutCompat>(R.id.llEnglish)
        val mTextViewLarge = findViewById<TextViewMedium>(R.id.tvEnglishLarge)
        val mTextViewSmall = findViewById<TextViewMedium>(R.id.tvEnglishSmall)
        resetTextView(mLayout, mTextViewLarge, mTextViewSmall)
        val mLayoutSpanish = findViewById<LinearLayoutCompat>(R.id.llSpanish)
        val mTextViewLargeSpanish = findViewById<TextViewMedium>(R.id.tvSpanishLarge)
        val mTextViewSmallSpanish = findViewById<TextViewMedium>(R.id.tvSpanishSmall)
        resetTextView(mLayoutSpanish, mTextViewLargeSpanish, mTextViewSmallSpanish)
        val mLayoutRussian = findViewById<LinearLayoutCompat>(R.id.llRussian)
        val mTextViewLargeRussian = findViewById<TextViewMedium>(R.id.tvRussianLarge)
        val mTextViewSmallRussian = findViewById<TextViewMedium>(R.id.tvRussianSmall)
        // Russian is the only row activated in this method.
        activeTextView(mLayoutRussian, mTextViewLargeRussian, mTextViewSmallRussian)
        val mLayoutGerman = findViewById<LinearLayoutCompat>(R.id.llGerman)
        val mTextViewLargeGerman = findViewById<TextViewMedium>(R.id.tvGermanLarge)
        val mTextViewSmallGerman = findViewById<TextViewMedium>(R.id.tvGermanSmall)
        resetTextView(mLayoutGerman, mTextViewLargeGerman, mTextViewSmallGerman)
        val mLayoutChinese = findViewById<LinearLayoutCompat>(R.id.llChinese)
        val mTextViewLargeChinese = findViewById<TextViewMedium>(R.id.tvChineseLarge)
        val mTextViewSmallChinese = findViewById<TextViewMedium>(R.id.tvChineseSmall)
        resetTextView(mLayoutChinese, mTextViewLargeChinese, mTextViewSmallChinese)

        // Matches the russian_fix case in initUI.
        mSelectedLanguage = resources.getString(R.string.russian_fix)
    }

    fun selectedSpanish() {
        val mLayout = findViewById<LinearLayoutCompat>(R.id.llEnglish)
        val mTextViewLarge = findViewById<TextViewMedium>(R.id.tvEnglishLarge)
        val mTextViewSmall = findViewById<TextViewMedium>(R.id.tvEnglishSmall)
        resetTextView(mLayout, mTextViewLarge, mTextViewSmall)
        val mLayoutSpanish = findViewById<LinearLayoutCompat>(R.id.llSpanish)
        val mTextViewLargeSpanish = findViewById<TextViewMedium>(R.id.tvSpanishLarge)
        val mTextViewSmallSpanish = findViewById<TextViewMedium>(R.id.tvSpanishSmall)
        // Spanish is the only row activated in this method.
        activeTextView(mLayoutSpanish, mTextViewLargeSpanish, mTextViewSmallSpanish)
        val mLayoutRussian = findViewById<LinearLayoutCompat>(R.id.llRussian)
        val mTextViewLargeRussian = findViewById<TextViewMedium>(R.id.tvRussianLarge)
        val mTextViewSmallRussian = findViewById<TextViewMedium>(R.id.tvRussianSmall)
        resetTextView(mLayoutRussian, mTextViewLargeRussian, mTextViewSmallRussian)
        val mLayoutGerman = findViewById<LinearLayoutCompat>(R.id.llGerman)
        val mTextViewLargeGerman = findViewById<TextViewMedium>(R.id.tvGermanLarge)
        val mTextViewSmallGerman = findViewById<TextViewMedium>(R.id.tvGermanSmall)
        resetTextView(mLayoutGerman, mTextViewLargeGerman, mTextViewSmallGerman)
        val mLayoutChinese = findViewById<LinearLayoutCompat>(R.id.llChinese)
        val mTextViewLargeChinese = findViewById<TextViewMedium>(R.id.tvChineseLarge)
        val mTextViewSmallChinese = findViewById<TextViewMedium>(R.id.tvChineseSmall)
        resetTextView(mLayoutChinese, mTextViewLargeChinese, mTextViewSmallChinese)

        // Matches the spanish_fix case in initUI.
        mSelectedLanguage = resources.getString(R.string.spanish_fix)
    }

    fun selectedEnglish() {
        val mLayout = findViewById<LinearLayoutCompat>(R.id.llEnglish)
        val mTextViewLarge = findViewById<TextViewMedium>(R.id.tvEnglishLarge)
        val mTextViewSmall = findViewById<TextViewMedium>(R.id.tvEnglishSmall)
        // English is the only row activated in this method. It is also the default that initUI
        // picks when nothing is stored yet.
        activeTextView(mLayout, mTextViewLarge, mTextViewSmall)
        val mLayoutSpanish = findViewById<LinearLayoutCompat>(R.id.llSpanish)
        val mTextViewLargeSpanish = findViewById<TextViewMedium>(R.id.tvSpanishLarge)
        val mTextViewSmallSpanish = findViewById<TextViewMedium>(R.id.tvSpanishSmall)
        resetTextView(mLayoutSpanish, mTextViewLargeSpanish, mTextViewSmallSpanish)
        val mLayoutRussian = findViewById<LinearLayoutCompat>(R.id.llRussian)
        val mTextViewLargeRussian = findViewById<TextViewMedium>(R.id.tvRussianLarge)
        val mTextViewSmallRussian = findViewById<TextViewMedium>(R.id.tvRussianSmall)
        resetTextView(mLayoutRussian, mTextViewLargeRussian, mTextViewSmallRussian)
        val mLayoutGerman = findViewById<LinearLayoutCompat>(R.id.llGerman)
        val mTextViewLargeGerman = findViewById<TextViewMedium>(R.id.tvGermanLarge)
        val mTextViewSmallGerman = findViewById<TextViewMedium>(R.id.tvGermanSmall)
        resetTextView(mLayoutGerman, mTextViewLargeGerman, mTextViewSmallGerman)
        val mLayoutChinese = findViewById<LinearLayoutCompat>(R.id.llChinese)
        val mTextViewLargeChinese = findViewById<TextViewMedium>(R.id.tvChineseLarge)
        val mTextViewSmallChinese = findViewById<TextViewMedium>(R.id.tvChineseSmall)
        resetTextView(mLayoutChinese, mTextViewLargeChinese, mTextViewSmallChinese)

        // Matches the english_fix case in initUI, which shares a branch with the "null" sentinel.
        mSelectedLanguage = resources.getString(R.string.english_fix)
    }


    /**
     * Inactive style: black text on the inactive background. It is the exact counterpart of
     * activeTextView, so the two must change together.
     */
    fun resetTextView(mLayout: LinearLayoutCompat, textViewLarge: TextViewMedium, textViewSmall: TextViewMedium) {
        textViewLarge.setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
        textViewSmall.setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
        mLayout.background = ContextCompat.getDrawable(this, R.drawable.bg_language_inactive)
    }

    /**
     * Active style: white text on the active background, applied to the single selected row.
     */
    fun activeTextView(mLayout: LinearLayoutCompat, textViewLarge: TextViewMedium, textViewSmall: TextViewMedium) {
        textViewLarge.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        textViewSmall.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        mLayout.background = ContextCompat.getDrawable(this, R.drawable.bg_language_active)
    }

    /**
     * Branches on the stored value again, not on mSelectedLanguage, so the first-launch and change
     * paths stay the same as the modes initUI chose.
     */
    fun setLanguageAndProceed() {
        if (mBinding?.mSelectLanguageEventHandler?.mUtils?.getString("KEY_LANG") == "null") {
            // The first launch stores the pick and then calls updateLanguage right after, so that
            // call runs once the new value is in storage.
            mBinding?.mSelectLanguageEventHandler?.mUtils?.setString("KEY_LANG", mSelectedLanguage)
            MyApp.get(this).updateLanguage(this)

            // The two boolean arguments differ from the change branch below (true, true here,
            // true, false there). They are passed as given to fireActivityIntent.
            mBinding?.mSelectLanguageEventHandler?.mUtils?.fireActivityIntent(
                this,
                Intent(this, WelcomeActivity::class.java),
                true,
                true
            )
        } else {
            // The change path stores the new value but does not call updateLanguage here.
            mBinding?.mSelectLanguageEventHandler?.mUtils?.setString("KEY_LANG", mSelectedLanguage)
            mBinding?.mSelectLanguageEventHandler?.mUtils?.fireActivityIntent(
                this,
                Intent(this, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
                true, false
            )
        }
    }
}
