package darktheme

/** The lh flavour's colours, under the name the components' dark (lh) presets read. */
typealias DarkColors = lhtheme.LhColors
