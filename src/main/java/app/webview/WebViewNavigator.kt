package app.webview

/**
 * Provides as navigation functionality for the webview
 */
interface WebViewNavigator : WebViewComponent {
    /**
     * Navigation state is exposed as the webview's view model itself.
     */
    val navigationState: WebViewViewModel
    fun popBackStack()
}
