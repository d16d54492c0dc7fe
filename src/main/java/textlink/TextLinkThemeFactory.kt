/*
 * Each function turns a TextLinkSize into a new theme object of one family. TextLinkTheme.get
 * picks the family from the app flavor and calls one of them.
 */
package textlink

/**
 * Hooking up the correct theme factories.
 */

fun imageThemeFor(size: TextLinkSize): TextLinkTheme {
    // The when has no else branch, so adding a TextLinkSize value stops compiling until every
    // function here maps it.
    return when (size) {
        TextLinkSize.M -> ImageTextLinkThemeMedium()
        TextLinkSize.S -> ImageTextLinkThemeSmall()
        TextLinkSize.XS -> ImageTextLinkThemeExtraSmall()
    }
}

/**
 * Used for the lh flavor; each call builds a new instance and nothing is cached.
 */
fun secondaryImageThemeFor(size: TextLinkSize): TextLinkTheme {
    return when (size) {
        TextLinkSize.M -> SecondaryImageTextLinkThemeMedium()
        TextLinkSize.S -> SecondaryImageTextLinkThemeSmall()
        TextLinkSize.XS -> SecondaryImageTextLinkThemeExtraSmall()
    }
}

fun rightIconThemeFor(size: TextLinkSize): TextLinkTheme {
    return when (size) {
        TextLinkSize.M -> RightIconTextLinkThemeMedium()
        TextLinkSize.S -> RightIconTextLinkThemeSmall()
        TextLinkSize.XS -> RightIconTextLinkThemeExtraSmall()
    }
}

/**
 * This family's base passes TextLinkIconSide.LEFT, so its icons sit to the left of the text.
 */
fun largeRightIconThemeFor(size: TextLinkSize): TextLinkTheme {
    return when (size) {
        TextLinkSize.M -> LargeRightIconTextLinkThemeMedium()
        TextLinkSize.S -> LargeRightIconTextLinkThemeSmall()
        TextLinkSize.XS -> LargeRightIconTextLinkThemeExtraSmall()
    }
}

fun altRightIconThemeFor(size: TextLinkSize): TextLinkTheme {
    return when (size) {
        TextLinkSize.M -> AltRightIconTextLinkThemeMedium()
        TextLinkSize.S -> AltRightIconTextLinkThemeSmall()
        TextLinkSize.XS -> AltRightIconTextLinkThemeExtraSmall()
    }
}
