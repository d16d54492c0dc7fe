/*
 * Fixed set of three menu sections, each usable as a booking category.
 */
package app.menu2

import menu2.BookingCategory

enum class MenuSection : BookingCategory { CURRENT, YOUR_TRIP, GENERAL }
