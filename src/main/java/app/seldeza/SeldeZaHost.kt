/*
 * Describes a UI component that the web message controller can dismiss when a web flow ends.
 */
package app.seldeza

import webbridge.UiComponent

interface SeldeZaHost : UiComponent {
    fun dismiss()
}
