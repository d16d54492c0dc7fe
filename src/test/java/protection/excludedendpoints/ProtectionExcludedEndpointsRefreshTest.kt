package protection.excludedendpoints

import com.ixlelia.lhgroupapp.AppComponent
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.testing.waitFor
import dagger.hilt.internal.GeneratedComponentManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import replacementserver.ServerData
import java.io.File

/**
 * From the start: the app's initializer fetches the endpoints the back end exempts from bot protection and stores them,
 * where the bot-protection interceptor reads them.
 */
@RunWith(RobolectricTestRunner::class)
class ProtectionExcludedEndpointsRefreshTest {

    @Test
    fun theStartStoresTheServersProtectionExceptions() {
        val served = JSONObject(File(ServerData.findDataDir(), "configuration.json").readText())
            .getJSONArray("protectionExceptions").let { paths -> (0 until paths.length()).map(paths::getString).toSet() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = (activity.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        assertEquals(served, waitFor { app.protectionExceptionsStore.getProtectionExceptions().takeIf { it.isNotEmpty() } })
    }
}
