package designtokens

/** The lh flavour's colours. */
typealias LhColors = lhtheme.LhColors
