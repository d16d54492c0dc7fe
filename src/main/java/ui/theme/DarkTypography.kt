package ui.theme

/** The lh flavour's text styles. */
typealias DarkTypography = lhtheme.DarkTypography
