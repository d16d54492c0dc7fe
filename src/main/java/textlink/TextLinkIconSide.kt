/*
 * Icon placement for TextLink; only LEFT and RIGHT draw an icon.
 */
package textlink

enum class TextLinkIconSide {
    LEFT,
    RIGHT,
    NONE,
    THEME_DEFAULT,
}
