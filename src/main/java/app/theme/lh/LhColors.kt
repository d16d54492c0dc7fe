package app.theme.lh

/** The lh flavour's colours. */
typealias LhColors = lhtheme.LhColors
