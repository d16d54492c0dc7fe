package app.help

/**
 * Shows the help page of a booking: its web view loads the help web page, its buttons call the view's actions.
 * The fragment forwards its resume and destruction.
 */
class HelpUiComponent {

    private var view: HelpView? = null

    fun inject(view: HelpView) {
        this.view = view
        with(view.binding) {
            helpBack.setOnClickListener { view.onBackClicked() }
            helpClose.setOnClickListener { view.onCloseClicked() }
            helpContact.setOnClickListener { view.onContactClicked() }
            helpEvent.setOnClickListener { view.onEventClicked() }
            helpWebView.loadUrl(view.viewModel.helpUrl)
        }
    }

    fun onResume() {
        view?.binding?.helpWebView?.onResume()
    }

    fun onDestroy() {
        view = null
    }
}
