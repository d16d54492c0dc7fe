/*
 * Builds a MainActionRouter whose navigator, tracking manager and feature flags are dynamic-proxy
 * recorders and whose airline comes from a proxied config snapshot, then passes it more-menu
 * sub-items. The recorders append to two lists. Each test checks the navigation events and the
 * tracking calls in the order they happened, across routers built for different airlines.
 */
package app.navigation4

import app.config2.ConfigBundle
import app.config2.ConfigSnapshot
import app.config2.FeatureFlags2
import app.config2.FeatureToggles
import app.destination2.NavigationEvent
import app.di2.CoreFactory
import app.more.AirportLinks
import app.more.BaggageLinks
import app.more.BenefitLinks
import app.more.ExtraServicesLinks
import app.more.LegalLinks
import app.more.MoreRouteFactory
import app.more.PlanTripLinks
import app.more.TravelInfoLinks
import app.navigation7.AppNavigator
import app.resources3.ResourceIds
import app.setup.CountryConfig
import staticpagesconfig.StaticPagesConfigImpl
import app.tracking.TrackingManager
import app.values.SecondaryValueSource
import menu2.MenuItem2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

/** The more menu's sub-entry routing: flavour-dependent target, tracking before navigation, unknown keys ignored. */
class MainActionRouterTest {

    /**
     * Shared by every router a test builds, so events from several routers accumulate in call
     * order.
     */
    private val navigated = mutableListOf<NavigationEvent>()
    private val tracked = mutableListOf<String>()

    /**
     * Every call on the proxy goes to onCall with the method name and arguments. Methods returning
     * a primitive boolean get false and all others get null, so only methods returning objects,
     * booleans or nothing can be recorded.
     */
    private inline fun <reified T> recorder(crossinline onCall: (String, Array<Any?>?) -> Unit): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            onCall(method.name, args); if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    private fun router(airline: String): MainActionRouter {
        val pages = CoreFactory.provideStaticPagesConfigImpl(StaticPagesConfigImpl(), CountryConfig())
        // Keeps only navigate calls, taking their first argument as the event.
        val navigator = recorder<AppNavigator> { name, args -> if (name == "navigate") navigated += args!![0] as NavigationEvent }
        // Only getAirline is answered; every other ConfigSnapshot method returns null.
        val general = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigSnapshot::class.java)) { _, method, _ ->
            if (method.name == "getAirline") airline else null
        } as ConfigSnapshot
        // The same navigator recorder is passed to the extra services links and to the router, so
        // navigation from either one lands in navigated.
        return MainActionRouter(
            AirportLinks(pages), LegalLinks(pages, unusedFeatureToggles()),
            BaggageLinks(pages), PlanTripLinks(pages), TravelInfoLinks(pages), MoreRouteFactory(), ExtraServicesLinks(pages, navigator),
            BenefitLinks(pages), navigator, SecondaryValueSource(), recorder<TrackingManager> { name, _ -> tracked += name },
            ConfigBundle(general, recorder<FeatureFlags2> { _, _ -> }, CoreFactory.provideTechConfig())
        )
    }

    /** The legal links' feature toggles, which none of the entries routed here reads: an instance without its flags. */
    private fun unusedFeatureToggles(): FeatureToggles {
        // allocateInstance creates a FeatureToggles without running any constructor, so its fields
        // keep their default values.
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        return unsafe.allocateInstance(FeatureToggles::class.java) as FeatureToggles
    }

    @Test
    fun travelClassesOpenTheTravelBriefingPageOnlyForLx() {
        // The lx router routes first, so its event is urls[0] and the lh event is urls[1].
        router("lx").handleUiModel(MenuItem2.Item.SubItem("Travel classes", key = ResourceIds.menu_travel_classes))
        router("lh").handleUiModel(MenuItem2.Item.SubItem("Travel classes", key = ResourceIds.menu_travel_classes))

        // The cast fails if any recorded event is not a web view.
        val urls = navigated.map { (it as NavigationEvent.Webview).url }
        assertTrue(urls[0], urls[0].endsWith("/travel-briefing.solo_continue"))
        assertTrue(urls[1], urls[1].endsWith("/travel-classes.solo_continue"))
        // Each routing records one trackTravelClasses call, whichever page follows.
        assertEquals(listOf("trackTravelClasses", "trackTravelClasses"), tracked)
    }

    @Test
    fun anUnknownKeyNeitherTracksNorNavigates() {
        // Key -1 matches no entry, so the router does nothing.
        router("lh").handleUiModel(MenuItem2.Item.SubItem("Other", key = -1))

        assertEquals(emptyList<NavigationEvent>(), navigated)
        assertEquals(emptyList<String>(), tracked)
    }
}
