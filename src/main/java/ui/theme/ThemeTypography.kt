package ui.theme

/** This package's text styles by name (the lx flavour's), as the flavour themes read them. */
typealias ThemeTypography = AppTypography
