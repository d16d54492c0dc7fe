package interactor

import app.staticpages.StaticPagesBase

/** The page where a passenger follows the status of their checked bags: the flavour's digital baggage services page. */
class CreateManageBaggedUrlInteractor(private val webviewConfig: StaticPagesBase) {
    fun create(): String = webviewConfig.cookieConfig.digitalBaggageServices()
}
