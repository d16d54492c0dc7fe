package aztheme

/** The az flavour's text styles. */
typealias AzTypography = app.theme3.AppTypography
