package darktheme

/** The lh flavour's text styles, under the name the components' dark (lh) presets read. */
typealias DarkTypography = lhtheme.DarkTypography
