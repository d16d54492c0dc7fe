package ui.text

abstract class TextHolder {
    /**
     * Private and not open, so subclasses can neither read nor override it.
     */
    private val title: String = ""
    open val subtitle: String = ""
    open val hint: String = ""
    open val caption: String = ""
}
