/*
 * Holds the more-menu UI component that routers use, which attachUiComponent sets before any use.
 */
package app.navigation4

import app.moremenu.inject.MoreMenuFragmentUiComponent

abstract class BasePresenter {

    lateinit var uiComponent: MoreMenuFragmentUiComponent

    fun attachUiComponent(uiComponent: MoreMenuFragmentUiComponent) {
        this.uiComponent = uiComponent
    }

}
