package actions

/** What the toolbar's back and close buttons do when the screen's toolbar configuration gives them no action. */
interface DefaultToolbarActions {
    fun onBackClick()

    fun onCloseClick()
}
