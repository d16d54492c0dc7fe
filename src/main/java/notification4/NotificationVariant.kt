/*
 * Lists the four variants that NotificationStyle.resolve turns into a card style.
 */
package notification4

enum class NotificationVariant {
    SUCCESS,
    ERROR,
    WARNING,
    INFO
}
