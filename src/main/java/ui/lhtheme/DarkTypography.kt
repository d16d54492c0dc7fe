package ui.lhtheme

/** The lh flavour's text styles. */
typealias DarkTypography = lhtheme.DarkTypography
