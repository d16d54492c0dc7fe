package lxtheme

/** The lx flavour's colours. */
typealias LxColors = ui.theme.ThemeColors
