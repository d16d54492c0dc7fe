/*
 * Defines a sealed set of SDUI events, so a when over SduiEvent can cover every variant without an
 * else branch. Each variant carries tracking and a payload: a native screen, a web request and
 * provider, a container definition or request, a replacement container, or a form submission.
 */
package app.award.upgrade

sealed interface SduiEvent {

    data class ShowNativeScreen(
        override val tracking: MideNexTracking,
        val screen: NativeScreen
    ) : SduiEvent {

        /**
         * Lookups by string must compare id rather than the enum name, since the two differ; for
         * example, MY_FLIGHT's id is the plural "myFlights".
         */
        enum class NativeScreen(val id: String) {
            DIGITAL_SERVICE_CARD(id = "digitalServiceCard"),
            CONTACT(id = "contact"),
            LOGIN(id = "login"),
            REGISTER(id = "register"),
            MY_FLIGHT(id = "myFlights"),
            BOOK_FLIGHT(id = "bookFlight")
        }
    }

    data class ShowWebScreen(
        override val tracking: MideNexTracking,
        val request: MideNexRequest,
        val provider: WebProvider
    ) : SduiEvent

    /**
     * Carries an already available view definition, unlike GetAndShowSduiContainer, which carries
     * only the request to fetch one.
     */
    data class ShowSduiContainer(
        override val tracking: MideNexTracking,
        val viewDefinitionWrapper: SduiViewDefinitionWrapper,
    ) : SduiEvent

    data class GetAndShowSduiContainer(
        override val tracking: MideNexTracking,
        val request: MideNexRequest
    ) : SduiEvent

    data class SendMibeRo(
        override val tracking: MideNexTracking,
        val request: MideNexRequest
    ) : SduiEvent

    data class Replace(
        override val tracking: MideNexTracking,
        val container: MideNexContainer,
        val isRefreshable: Boolean,
    ) : SduiEvent

    data class SubmitForm(
        override val tracking: MideNexTracking,
        val request: MideNexRequest,
        val form: FormFeedbackAi
    ) : SduiEvent

    /**
     * Each nested class overrides this, so tracking can be read from any event without casting.
     */
    val tracking: MideNexTracking

    enum class WebProvider { CHAT_ASSISTANT, MILES_AND_MORE, AIR_EM, REF_X, ONCE, EXTERNAL_BROWSER }
}
