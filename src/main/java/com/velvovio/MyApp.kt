/*
 * Sets up process-wide state at application start and handles the in-app language choice. onCreate
 * starts Crashlytics, stores the context, the instance and a private SharedPreferences file in
 * companion fields, and builds the Dagger component from a ModuleContext. It also loads four
 * typefaces and a layout animation, so all of these can be read only after onCreate has run.
 * updateLanguage and getCurrentLanguage read the saved KEY_LANG value through Utils and match it
 * against string resources to pick a two-letter locale code.
 */
package com.velvovio

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import com.velvovio.dagger.component.AppComponents
import com.velvovio.dagger.component.DaggerAppComponents
import com.velvovio.dagger.module.ModuleContext
import com.velvovio.helperutils.Foreground
import com.velvovio.helperutils.Utils
import com.crashlytics.android.Crashlytics
import io.fabric.sdk.android.Fabric
import java.util.Locale

class MyApp : Application() {
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mAppComponent: AppComponents;
    override fun onCreate() {
        super.onCreate()
        Fabric.with(this, Crashlytics());
        context = applicationContext;
        mMyApp = this;
        mSharedPref = getSharedPreferences("VELVOVIO_PREF", Context.MODE_PRIVATE)
        mAppComponent = DaggerAppComponents.builder().moduleContext(ModuleContext(this))
            .build();


        fontFuturaLight = Typeface.createFromAsset(applicationContext.getAssets(), "fonts/FuturaLight.ttf")
        fontFuturaRegular = Typeface.createFromAsset(applicationContext.getAssets(), "fonts/FuturaRegular.ttf")
        fontFuturaMedium = Typeface.createFromAsset(applicationContext.getAssets(), "fonts/FuturaMedium.ttf")
        fontFuturaBold = Typeface.createFromAsset(applicationContext.getAssets(), "fonts/futurabold.ttf")

        Foreground.init(this)


        layoutanimator_downtoup = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_bottom_to_up);


    }


    /**
     * These lateinit fields are filled only in onCreate, so any read before start-up throws.
     * MyApp[activity] casts the activity's application and throws ClassCastException if it is not
     * a MyApp.
     */
    companion object {
        lateinit var mSharedPref: SharedPreferences
        lateinit var mMyApp: MyApp
        lateinit var fontFuturaLight: Typeface
        lateinit var fontFuturaRegular: Typeface
        lateinit var fontFuturaMedium: Typeface
        lateinit var fontFuturaBold: Typeface
        lateinit var context: Context
        operator fun get(activity: Activity): MyApp {
            return activity.application as MyApp;
        }

        /**
         * The JvmName annotations give Java callers distinct names, because Kotlin already
         * generates getters such as getContext and getFontFuturaRegular for the properties, and
         * the same JVM signature twice would clash.
         */
        @JvmName("contextOf") fun getContext() = context
        @JvmName("fontRegular") fun getFontFuturaRegular() = fontFuturaRegular
        fun getAppContext(): Context {
            return context;
        }

        val appContext: Context
            @JvmName("appContext") get() = context
    }


    fun getAppComponents(): AppComponents {
        return mAppComponent;
    }

    val appComponents: AppComponents
        @JvmName("appComponents") get() = mAppComponent

    //function to change device locale for supporting multiple language in app
    fun updateResources(context: Context, language: String): Boolean {

        // Sets the JVM default locale and applies it to both the given context's resources and the
        // application's resources; the shared configuration object is changed in place, and the
        // method always returns true.
        val locale = Locale(language)

        Locale.setDefault(locale)

        val resources = context.resources

        val configuration = resources.configuration
        configuration.locale = locale

        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        getApplicationContext().resources.updateConfiguration(
            configuration, context.resources.displayMetrics
        )

        return true

    }

    //function to set default language
    fun updateLanguage(mContext: Context) {

        val lang = Utils.getUtils().getString("KEY_LANG")
        // For example, a stored value equal to R.string.german_fix applies "de", while "null" or
        // the English value applies "en"; any unmatched value leaves the locale unchanged.
        if (lang == "null" || lang == resources.getString(R.string.english_fix)) {
            updateResources(mContext, "en")
        } else if (lang == resources.getString(R.string.spanish_fix)) {
            updateResources(mContext, "es")
        } else if (lang == resources.getString(R.string.russian_fix)) {
            updateResources(mContext, "ru")
        } else if (lang == resources.getString(R.string.german_fix)) {
            updateResources(mContext, "de")
        } else if (lang == resources.getString(R.string.chinese_fix)) {
            updateResources(mContext, "zh")
        }
    }


    @get:JvmName("currentLanguageOf") val currentLanguage get() = getCurrentLanguage()
    fun getCurrentLanguage(): String {
        // Uses the same matching as updateLanguage, but every unmatched value falls back to "en".
        val lang = Utils.getUtils().getString("KEY_LANG")
        if (lang == resources.getString(R.string.spanish_fix)) {
            return "es"
        } else if (lang == resources.getString(R.string.russian_fix)) {
            return "ru"
        } else if (lang == resources.getString(R.string.german_fix)) {
            return "de"
        } else if (lang == resources.getString(R.string.chinese_fix)) {
            return "zh"
        }
        if (lang == "null") {
            return "en"
        }
        return "en"
    }

    lateinit var layoutanimator_downtoup: LayoutAnimationController

}
