package menu2

/**
 * The category a menu item belongs to (a menu section, or none); items are grouped and titled by it.
 */
interface BookingCategory
