package lxtheme

/** The lx flavour's text styles. */
typealias LxTypography = ui.theme.AppTypography
