package app.brandtheme

/** The lh flavour's text styles. */
typealias DarkTypography = lhtheme.DarkTypography
