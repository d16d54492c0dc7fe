package app.tracking5

// Tracking events for clicks, from digital baggage services through login button on profile.
// Each object passes its fixed description to the base class.
sealed class TrackingEvent(
    open val adobeName: String,
    open val screen: String,
    open val category: String,
    open val kenmeiName: String? = null,
    open val screenFlowIncremental: Boolean = false,
    open val screenNameForScreenDepth: String? = null,
) {

    /**
     * Arguments are positional: adobeName, screen, category, kenmeiName. Every event here keeps
     * the defaults, so screenFlowIncremental is false and screenNameForScreenDepth is null.
     */
    data object ClickDigitalBaggageServices : TrackingEvent("click digital baggage services", "more menu", "click", "digital baggage services")

    data object ClickDoNotSellMyPersonalInfo : TrackingEvent("click do not sell my personal information", "more menu", "click", "do not sell my personal information")

    data object ClickDorviVoDownload : TrackingEvent("click dorviVo passenger selector download button", "trip assistant", "click", "dorviVo passenger selector download button")

    data object ClickDorviVoTelbeLix : TrackingEvent("click dorviVo offer box download button", "trip assistant", "click", "dorviVo offer box download button")

    data object ClickElectronicBagTag : TrackingEvent("click electronic bag tag", "more menu", "click", "electronic bag tag")

    /**
     * Notification kenmeiNames add " | show trip assistant" after the label. The adobeName stays
     * the short "click … notification" form.
     */
    data object ClickEtdChangeNotification : TrackingEvent("click flight delay notification", "notification", "click", "flight delay notification | show trip assistant")

    data object ClickExcessBaggage : TrackingEvent("click excess baggage", "more menu", "click", "excess baggage")

    data object ClickExclusiveServices : TrackingEvent("click exclusive services", "more menu", "click", "exclusive services")

    data object ClickExploreStatusForADay : TrackingEvent("click explore status for a day benefits", "upcoming flights", "click", "explore status for a day benefits")

    data object ClickFaqLink : TrackingEvent("click faq link", "irregularities overview", "click", "faq link")

    /**
     * These feedback-after-flight events pass no fourth argument, so their kenmeiName is null.
     * Code that reads kenmeiName has to handle null for them.
     */
    data object ClickFeedbackFenleRoAcceptEmptyButton : TrackingEvent("click feedback after flight accept empty form button", "feedback after flight", "click")
    data object ClickFeedbackFenleRoBackButton : TrackingEvent("click feedback after flight back button", "feedback after flight", "click")
    data object ClickFeedbackFenleRoConfirmationCloseButton : TrackingEvent("click feedback after flight confirmation close button", "feedback after flight", "click")

    /**
     * The entry button is the only feedback-after-flight event with a kenmeiName. Its label
     * "flight feedback entry button" differs in wording from its adobeName.
     */
    data object ClickFeedbackFenleRoEntryButton : TrackingEvent("click feedback after flight entry button", "feedback after flight", "click", "flight feedback entry button")

    data object ClickFeedbackFenleRoNextButton : TrackingEvent("click feedback after flight next button", "feedback after flight", "click")
    data object ClickFeedbackFenleRoSendButton : TrackingEvent("click feedback after flight send button", "feedback after flight", "click")

    data object ClickFeedbackAndHelpButton : TrackingEvent("click feedback and help button", "feedback and help", "click", "feedback and help button")

    data object ClickFlightCancellationNotification : TrackingEvent("click flight cancellation notification", "notification", "click", "flight cancellation notification | show trip assistant")

    data object ClickFlightDetails : TrackingEvent("click flight details button", "trip assistant", "click", "flight details button")

    /**
     * This shares its adobeName and kenmeiName with ClickFlightStatusRotationsButton. Only screen
     * ("flight details" vs "flight status") tells the two apart.
     */
    data object ClickFlightDetailsRotationsButton : TrackingEvent("click flight rotations button", "flight details", "click", "flight rotations")

    data object ClickFlightIrregularities : TrackingEvent("click flight irregularities", "more menu", "click", "flight irregularities")

    data object ClickFlightNextInfoNotification : TrackingEvent("click flight next info notification", "notification", "click", "flight next info notification | show trip assistant")

    data object ClickFlightReinstatementNotification : TrackingEvent("click flight reinstatement notification", "notification", "click", "flight reinstatement notification | show trip assistant")

    data object ClickFlightStatus : TrackingEvent("click flight status", "more menu", "click", "flight status")

    data object ClickFlightStatusRotationsButton : TrackingEvent("click flight rotations button", "flight status", "click", "flight rotations")

    data object ClickFlightStatusShortcut : TrackingEvent("click flight status shortcut", "shortcut", "click", "flight status shortcut")

    data object ClickGateChangeNotification : TrackingEvent("click gate change notification", "notification", "click", "gate change notification | show trip assistant")

    data object ClickGoToStarAllianceApp : TrackingEvent("click go to star alliance app", "star alliance biometrics", "click", "star alliance app")

    data object ClickHelpAndFeedback : TrackingEvent("click help and feedback", "more menu", "click", "help and feedback")

    data object ClickHelpChatbot : TrackingEvent("click chat assistant button", "feedback and help", "click", "chat assistant button")

    data object ClickHelpContact : TrackingEvent("click contact button", "feedback and help", "click", "contact button")

    data object ClickHelpFeedback : TrackingEvent("click feedback button", "feedback and help", "click", "feedback button")

    data object ClickHotelAndTransfer : TrackingEvent("click hotel & transfer", "more menu", "click", "hotel & transfer")

    data object ClickImmigrationRegulations : TrackingEvent("click immigration regulations", "more menu", "click", "immigration regulation")

    data object ClickImprint : TrackingEvent("click imprint", "more menu", "click", "imprint")

    /**
     * The adobeName "click check-in" does not name the screen. Screen "irregularities overview"
     * and kenmeiName "go to check-in button" identify the source.
     */
    data object ClickIrregGoToCheckIn : TrackingEvent("click check-in", "irregularities overview", "click", "go to check-in button")

    data object ClickLanguageSystemSettingsButton : TrackingEvent("click language system settings button", "region and language", "click", "view language system settings")

    /**
     * Three login events share the adobeName "click login button". Screen separates them, and this
     * one's kenmeiName is "login" while the other two use "login button".
     */
    data object ClickLoginButton : TrackingEvent("click login button", "all flights", "click", "login")

    data object ClickLoginButtonOnPastFlights : TrackingEvent("click login button", "past flights", "click", "login button")

    /**
     * Same adobeName and kenmeiName as ClickLoginButtonOnPastFlights. Only screen "login entry"
     * separates them.
     */
    data object ClickLoginButtonOnProfile : TrackingEvent("click login button", "login entry", "click", "login button")

}
