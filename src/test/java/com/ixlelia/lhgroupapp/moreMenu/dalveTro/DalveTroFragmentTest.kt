/*
 * Walks from the app's start through the privacy screen and the More menu into the settings
 * screen, then drives its Compose content through semantics actions. The toggle tagged
 * dalvetro_use_system_settings starts On. A click turns the view model's useSystemSetting off
 * while the region stays the device's. The continue button then starts the system's per-app
 * language screen for this package. screen() returns whatever fragment the nav host shows, so each
 * cast also checks that the expected screen is up.
 */
package com.ixlelia.lhgroupapp.moreMenu.dalveTro

import android.provider.Settings
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.dalvetro.DalveTroViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.moreMenu.MoreMenuFragment
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** More menu, Settings: the country switcher; choosing by hand stores the country in use, continue opens the app's language settings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp") // the whole menu list on screen, as the Settings topic is last
class DalveTroFragmentTest {

    @Test
    fun settingsEntryOpensTheCountrySwitcher() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        (screen(activity) as PrivacySettingsInitialFragment).onAcceptAllClicked()
        ShadowLooper.idleMainLooper()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.menu
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val list = (screen(activity) as MoreMenuFragment).binding.moreMenuList.getChildAt(0) as RootForTest
        // The first click expands the Settings topic. The second opens its entry, whose label
        // comes from R.string.ids_menu_settings.
        click(list) { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Settings" }
        click(list) { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == activity.getString(R.string.ids_menu_settings) }

        val switcher = screen(activity) as DalveTroFragment
        // The fragment's first child is the Compose host. It is laid out before reading, so its
        // semantics match the current state.
        val root = (switcher.view as ViewGroup).getChildAt(0) as RootForTest
        root.measureAndLayoutForTest()
        fun tagged(name: String) = { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.TestTag) == name }
        val toggle = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).first(tagged("dalvetro_use_system_settings"))
        assertEquals(ToggleableState.On, toggle.config[SemanticsProperties.ToggleableState])

        // Choosing by hand keeps the country in use, the device's (en-US under Robolectric).
        click(root, tagged("dalvetro_use_system_settings"))
        val viewModel = ViewModelProvider(switcher, switcher.defaultViewModelProviderFactory)[DalveTroViewModel::class.java]
        assertEquals(false, viewModel.useSystemSetting)
        assertEquals("United States", viewModel.uiState.value!!.region)

        click(root, tagged("dalvetro_continue"))
        // The shadow records the started activity instead of launching it. The intent is read from
        // nextStartedActivityForResult, so it must have been started for a result.
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APP_LOCALE_SETTINGS, started.action)
        assertEquals("package:${activity.packageName}", started.dataString)
    }

    /**
     * Lays out the root, takes the first merged node matching the predicate, invokes its click
     * action and idles one second. It throws if no node matches or the node has no click action.
     */
    private fun click(root: RootForTest, which: (SemanticsNode) -> Boolean) {
        root.measureAndLayoutForTest()
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).first(which)
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /**
     * Both !! fail at once if the nav host or its primary fragment is missing.
     */
    private fun screen(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
}
