package app.theme.lh

/** The lh flavour's text styles. */
typealias DarkTypography = lhtheme.DarkTypography
