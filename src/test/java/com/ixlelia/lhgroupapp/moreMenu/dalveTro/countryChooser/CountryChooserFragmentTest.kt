/*
 * Reaches the settings screen as the switcher test does, turns off following the device's region,
 * and taps the region's value to open CountryChooserFragment. That fragment's ListView adapter
 * supplies country names as Strings. Tapping Belgium must return to dest_settings and show Belgium
 * there. Here click() polls until a matching clickable node appears, because these nodes show up
 * on later frames.
 */
package com.ixlelia.lhgroupapp.moreMenu.dalveTro.countryChooser

import android.view.ViewGroup
import android.widget.ListView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.moreMenu.MoreMenuFragment
import com.ixlelia.lhgroupapp.moreMenu.dalveTro.DalveTroFragment
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** More menu, Settings, the region field: the chooser lists the brand's countries; a tap stores one and the settings show it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp") // the whole menu list on screen, as the Settings topic is last
class CountryChooserFragmentTest {

    @Test
    fun regionFieldOpensTheCountryChooser() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        (screen(activity) as PrivacySettingsInitialFragment).onAcceptAllClicked()
        ShadowLooper.idleMainLooper()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.menu
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val list = (screen(activity) as MoreMenuFragment).binding.moreMenuList.getChildAt(0) as RootForTest
        click(list, text("Settings"))
        click(list, text(activity.getString(R.string.ids_menu_settings)))
        // The region can be chosen by hand once the device's country is no longer followed.
        click(settings(activity)) { it.config.getOrNull(SemanticsProperties.TestTag) == "dalvetro_use_system_settings" }
        click(settings(activity), text("United States"))

        val chooser = screen(activity) as CountryChooserFragment
        val countries = chooser.requireView().findViewById<ListView>(R.id.country_list)
        val names = (0 until countries.adapter.count).map { countries.adapter.getItem(it) as String }
        assertTrue(names.toString(), "Belgium" in names && "Austria" in names)
        // checkedItemPosition marks the current country. It would be -1 with nothing checked, and
        // then the index would throw.
        assertEquals("United States", names[countries.checkedItemPosition])

        val belgium = names.indexOf("Belgium")
        // performItemClick needs a row view, so getView with a null convert view builds one. The
        // position doubles as the item id.
        countries.performItemClick(countries.adapter.getView(belgium, null, countries), belgium, belgium.toLong())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(R.id.dest_settings, Navigation.findNavController(activity, R.id.main_nav_host_fragment).currentDestination?.id)
        val shown = settings(activity).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        assertTrue(shown.any(text("Belgium")))
        // Idles five seconds so work queued by the selection finishes before the test ends.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
    }

    /**
     * Matches plain Text or EditableText, since a value shown in a text field is held in
     * EditableText rather than Text.
     */
    private fun text(value: String) = { node: SemanticsNode ->
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString() == value || node.config.getOrNull(SemanticsProperties.EditableText)?.text == value
    }

    private fun settings(activity: MainActivity): RootForTest =
        ((screen(activity) as DalveTroFragment).view as ViewGroup).getChildAt(0) as RootForTest

    /**
     * Polls in 100 ms steps, for up to two minutes, for a node that matches and also carries a
     * click action. If time runs out, node is still null and node!! throws.
     */
    private fun click(root: RootForTest, which: (SemanticsNode) -> Boolean) {
        val deadline = System.currentTimeMillis() + 120_000
        var node: SemanticsNode?
        do {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            root.measureAndLayoutForTest()
            node = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { which(it) && SemanticsActions.OnClick in it.config }
        } while (node == null && System.currentTimeMillis() < deadline)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    private fun screen(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
}
