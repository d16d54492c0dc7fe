package app.theme

/** The az flavour's text styles. */
typealias AppTypography = app.theme3.AppTypography
