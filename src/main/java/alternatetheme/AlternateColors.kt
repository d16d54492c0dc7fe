package alternatetheme

/** The lx flavour's colours, under the name the components' alternate (lx) presets read. */
typealias AlternateColors = ui.theme.ThemeColors
