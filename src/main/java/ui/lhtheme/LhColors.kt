package ui.lhtheme

/** The lh flavour's colours. */
typealias LhColors = lhtheme.LhColors
