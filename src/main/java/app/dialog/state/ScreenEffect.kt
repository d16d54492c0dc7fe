/*
 * One-off actions the dialog screen asks its host to carry out.
 */
package app.dialog.state

import redirect.RedirectData

sealed class ScreenEffect {

    data object DismissDialog : ScreenEffect()

    data class Navigate(val redirectData: RedirectData) : ScreenEffect()
}
