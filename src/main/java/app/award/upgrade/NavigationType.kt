package app.award.upgrade

/**
 * The value string differs from the constant name: DraneFenPage maps to "sduiPage".
 */
internal enum class NavigationType(private val value: String) {
    IxviLia("ixviLia"),
    Native("native"),
    AirEm("airEm"),
    RefX("refX"),
    ExternalBrowser("externalBrowser"),
    Once("once"),
    ChatAssistant("chatAssistant"),
    DraneFenPage("sduiPage"),
    Close("close"),
    Unknown("unknown"),
}
