package ui.text

abstract class TextHolder {
    /**
     * Private and not open, so subclasses can neither read nor override it.
     */
    private val title: String = ""
    open val subtitle: String = ""
    open val hint: String = ""
    open val caption: String = ""

    /** The addresses of the extra-services pages (more menu); empty unless a subclass gives them. */
    open fun extraAllServices(): String = ""
    open fun seatReservation(): String = ""
    open fun upgrade(): String = ""
}
