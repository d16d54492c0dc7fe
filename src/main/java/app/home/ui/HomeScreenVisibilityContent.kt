/*
 * Renders the home headline as a function object taking a g_2 scope, a composer and a change mask;
 * the scope is unused. renderContent passes screenState.headlineState to AdjustableHeadline, whose
 * trailing 1 flags the leading null as a default, between paired l_2.M() checks.
 */
package app.home.ui

import androidx.compose.animation.g_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.l_2
import headline.AdjustableHeadline
import home.ScreenState

private class HomeScreenVisibilityContent(
    private val screenState: ScreenState,
) : (g_2, j_2, Int) -> Unit {

    override fun invoke(scope: g_2, composer: j_2, changed: Int) {
        renderContent(scope, composer, changed)
    }

    fun renderContent(scope: g_2, composer: j_2, changed: Int) {

        if (l_2.M()) {
            l_2.U(
                373651744, changed, -1, "com.ixlelia.lhgroupapp.home.ui.HomeScreen.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:138)"
            )
        }
        AdjustableHeadline(null, screenState.headlineState, composer, 0, 1)
        if (l_2.M()) {
            l_2.T()
        }
    }
}
