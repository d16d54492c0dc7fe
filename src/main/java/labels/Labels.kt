package labels

/**
 * Subclasses override only the texts they need; the rest stay empty strings.
 */
public abstract class Labels {

    public open val title: String = ""
    public open val description: String = ""
    public open val subtitle: String = ""
    public open val hint: String = ""

    /** The addresses of the fly pages (more menu); empty unless a subclass gives them. */
    public open fun atAirport(): String = ""
    public open fun onBoard(): String = ""
    public open fun checkInInfo(): String = ""
    public open fun currentFlightInfo(): String = ""

}
