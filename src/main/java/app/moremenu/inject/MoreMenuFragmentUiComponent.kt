package app.moremenu.inject

/**
 * The more menu's ui component: the routers (app.navigation4, attached through
 * BasePresenter.attachUiComponent) reach the screen through [getMoreMenuView], so [inject] must run
 * before they handle a click.
 */
class MoreMenuFragmentUiComponent {

    private lateinit var moreMenuView: MoreMenuView

    fun getMoreMenuView(): MoreMenuView = moreMenuView

    fun inject(view: MoreMenuView) {
        moreMenuView = view
    }
}
