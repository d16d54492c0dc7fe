/*
 * Base for message controllers holding the check-in web view presenter; subclasses must implement
 * refresh.
 */
package app.base2

import app.checkin2.CheckInWebViewPresenter
import app.ui.base.ComponentHolder

abstract class BaseMessageController : ComponentHolder<CheckInWebViewPresenter>() {
    abstract fun onRefresh()

    /**
     * Ignores the message by default.
     */
    open fun showMessage(message: String) = Unit

    companion object {
        @JvmField
        val DEFAULT_ID = ComponentHolder.DEFAULT_ID
    }
}
