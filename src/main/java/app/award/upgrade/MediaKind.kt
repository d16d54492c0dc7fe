/*
 * Two kinds of media an item can carry: an image or an icon.
 */
package app.award.upgrade

enum class MediaKind {
    IMAGE,
    ICON,
}
