package com.ixlelia.lhgroupapp

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The README's start command (not a test: Surefire runs it only when named with -Dtest=StartApp). Robolectric
 * creates the manifest's AppApplication, then MainActivity is brought to resumed the way Android launches it; the
 * window is written to target/start.png and the app's log lines go to standard output.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        ShadowLog.stream = System.out
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // Compose draws through the hardware renderer: PixelCopy takes the window as the screen shows it.
        System.setProperty("robolectric.pixelCopyRenderMode", "hardware")
        val window = activity.window.decorView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        PixelCopy.request(activity.window, bitmap, {}, Handler(Looper.getMainLooper()))
        ShadowLooper.idleMainLooper()
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment
        println("Started ${activity.javaClass.name} showing ${screen?.javaClass?.name}; screenshot: target/start.png")
    }
}
