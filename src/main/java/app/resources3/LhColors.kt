package app.resources3

/** The lh flavour's colours. */
typealias LhColors = lhtheme.LhColors
