package splash

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The system splash screen of API 31 and newer: it is taken away as soon as the activity draws its
 * first frame, with no exit animation of its own.
 */
object SplashScreenSupport {

    @RequiresApi(Build.VERSION_CODES.S)
    fun install(activity: Activity) {
        activity.splashScreen.setOnExitAnimationListener { splashScreenView ->
            splashScreenView.remove()
        }
    }
}
