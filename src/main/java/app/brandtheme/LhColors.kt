package app.brandtheme

/** The lh flavour's colours. */
typealias LhColors = lhtheme.LhColors
