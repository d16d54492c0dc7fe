/*
 * Collects integer ids in app.resources3. The lettered fields hold source literals. The named
 * fields copy R.plurals ids when the class initializes, and R here resolves to app.resources3.R,
 * the class in this package, since nothing imports another R. Every field is public, static and
 * not final, so callers read the current value at each use and any code can overwrite one.
 */
package app.resources3;

/**
 * Every member is a field and there are no methods; the plural ids go to
 * Resources.getQuantityString, which picks the form from the count passed in.
 */
public final class ThemeIds
{
    /**
     * Each literal stays correct only while the resource build keeps assigning that same number to
     * the intended resource.
     */
    public static int themeA = 2131886080;

    public static int themeB = 2131886082;

    public static int themeC = 2131886083;

    public static int themeD = 2131886084;

    public static int themeE = 2131886085;

    public static int themeF = 2131886086;

    public static int themeG = 2131886088;

    public static int themeH = 2131886091;

    public static int themeI = 2131886092;

    public static int themeJ = 2131886093;

    public static int themeK = 2131886118;

    public static int themeL = 2131886121;

    public static int themeM = 2131886122;

    public static int themeN = 2131886123;

    public static int themeO = 2131886124;

    /**
     * Last literal; nothing in this class iterates over the fields, so a new one can be added
     * anywhere.
     */
    public static int themeP = 2131886125;

    // Named by the code but missing from the first commit; the resources are in
    // res/values/design_ids.xml.
    public static int adultsCount = R.plurals.ids_adults_count;
    /**
     * Like adultsCount above, this is a plurals id, so text from it needs a quantity;
     * getQuantityString with a count of 1 or 3 may return different forms.
     */
    public static int baggageCount = R.plurals.ids_baggage_count;
    public static int boardingPassButtonLabel = R.plurals.ids_boarding_pass_button_label;
    public static int boardingPassCount = R.plurals.ids_boarding_pass_count;
    public static int boardingPassShortcutLabel = R.plurals.ids_boarding_pass_shortcut_label;
    public static int childrenCount = R.plurals.ids_children_count;
    public static int infantsCount = R.plurals.ids_infants_count;
    public static int passengerCount = R.plurals.ids_passenger_count;
    public static int transfer_pnr_amount_headline = R.plurals.ids_transfer_pnr_amount_headline;
    public static int uniquePassengerCount = R.plurals.ids_unique_passenger_count;
    /**
     * Static initializers run in declaration order, which matters only if a later initializer
     * reads an earlier field of this class.
     */
    public static int upcomingTripsCount = R.plurals.ids_upcoming_trips_count;
}
