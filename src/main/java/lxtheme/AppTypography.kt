package lxtheme

/** The lx flavour's text styles. */
typealias AppTypography = ui.theme.AppTypography
