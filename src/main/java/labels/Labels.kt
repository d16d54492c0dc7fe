package labels

/**
 * Subclasses override only the texts they need; the rest stay empty strings.
 */
public abstract class Labels {

    public open val title: String = ""
    public open val description: String = ""
    public open val subtitle: String = ""
    public open val hint: String = ""

}
