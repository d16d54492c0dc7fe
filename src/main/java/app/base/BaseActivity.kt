package app.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.locale4.AppContextHolder
import app.locale4.LocaleContextWrapper
import app.navigation6.NavigationRouter
import app.navigation7.AppNavigator
import app.tracking5.TrackingManager
import com.ixlelia.lhgroupapp.ThemeStyles
import logging.Logger
import splash.SplashScreenSupport

abstract class BaseActivity : AppCompatActivity(), dagger.hilt.internal.GeneratedComponentManager<Any> {

    lateinit var navigator: NavigationRouter
    lateinit var globalNavigator: AppNavigator
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var trackingManager: TrackingManager
    lateinit var applicationContextProvider: AppContextHolder
    lateinit var eventTracking: tracking.TrackingManager

    /**
     * Runs at the end of onCreate, once the theme, the locale and the splash screen are in place.
     */
    protected open fun onCreateUi() = Unit

    /**
     * The view at the root of the activity's layout.
     */
    abstract fun getRootLayout(): ViewGroup

    /**
     * Navigation by [app.destination2.NavigationEvent] and destination.
     */
    fun navigator(): AppNavigator = globalNavigator

    /**
     * The router for the screens that have no navigation event of their own.
     */
    fun router(): NavigationRouter = navigator

    fun trackingCalls(): tracking.TrackingManager = eventTracking

    /** The activity's component, which builds the components of the Hilt fragments it shows. */
    lateinit var activityComponent: Any

    override fun generatedComponent(): Any = activityComponent

    /** `by viewModels()` builds this activity's view models with the component's factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    /**
     * Wrapping here, before onCreate, means every resource this activity loads comes from the
     * LocaleContextWrapper context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme has to run before super.onCreate, because the theme is read while the activity
        // sets up its window.
        setTheme(ThemeStyles.appTheme)
        super.onCreate(savedInstanceState)
        // applicationContextProvider must be assigned before this line. Otherwise the lateinit
        // access throws UninitializedPropertyAccessException.
        applicationContextProvider.context = applicationContext

        // Splash support is installed only on API 31 (S) and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SplashScreenSupport.install(this)
        }
        Logger.log("${javaClass.name} created")
        onCreateUi()
    }
}
