package app.jallevo

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.ixlelia.lhgroupapp.MainActivity
import dagger.hilt.android.lifecycle.withCreationCallback
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The security waiting times of an airport, as the app's wiring loads them from the replacement server: Frankfurt's
 * terminals with their checkpoints' waiting ranges and the minutes since their measurement; picking a terminal;
 * an airport without waiting times (Zurich) shows the error screen. (The screen itself: JalleVoFragmentTest.)
 */
@RunWith(RobolectricTestRunner::class)
class JalleVoViewModelTest {

    private fun load(iata: String, until: (JalleVoState) -> Boolean): JalleVoViewModel {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val extras = MutableCreationExtras().withCreationCallback<JalleVoViewModel.Factory> { it.create(JalleVoFragmentArgs(iata, null)) }
        val viewModel = ViewModelProvider.create(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[JalleVoViewModel::class.java]
        // The screen's collection of the state starts the load.
        val screen = CoroutineScope(Dispatchers.Main)
        screen.launch { viewModel.state.collect {} }
        val deadline = System.currentTimeMillis() + 120_000
        while (!until(viewModel.state.value) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        screen.cancel()
        return viewModel
    }

    @Test
    fun frankfurtsTerminalsShowTheirCheckpointsWaitingTimes() {
        val viewModel = load("FRA") { it.jalleVoData.isNotEmpty() }
        val state = viewModel.state.value
        assertEquals(listOf("Terminal 1", "Terminal 2"), state.jalleVoData.map { it.name })
        val rows = state.jalleVoData[0].checkpoints
        assertEquals(listOf("Security A", "Security B", "Security Z"), rows.map { it.title })
        assertEquals(listOf("5-10 min", "15-25 min", "Waiting time closed"), rows.map { it.topRightText })
        // Minutes since the measurement, rounded up (a second more on a slow run makes the next minute).
        assertTrue(rows.map { it.subTitle }.toString(), Regex("\\[Updated [34] min ago, Updated 1[23] min ago, Updated >60 min ago]").matches(rows.map { it.subTitle }.toString()))
        // Terminal 2: a full checkpoint waits more than its time, a priority-only one is labelled so.
        assertEquals(listOf(">30 min", "~5 min"), state.jalleVoData[1].checkpoints.map { it.topRightText })
        assertEquals(listOf(null, "Waiting time priority only"), state.jalleVoData[1].checkpoints.map { it.topRightAuxiliaryText })
        assertTrue(!state.loading && !state.showErrorScreen && state.currentTerminalIndex == 0)
    }

    @Test
    fun anAirportWithoutWaitingTimesShowsTheErrorScreen() {
        val state = load("ZRH") { it.showErrorScreen }.state.value
        assertTrue(state.toString(), state.showErrorScreen && state.jalleVoData.isEmpty() && !state.loading)
    }
}
