package app.theme.lx

/** The lx flavour's text styles. */
typealias LxTypography = ui.theme.AppTypography
