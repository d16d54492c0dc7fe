/*
 * Single-value BookingCategory, the default category for menu items.
 */
package menu2

enum class NoneCategory : BookingCategory {
    NONE;
}
