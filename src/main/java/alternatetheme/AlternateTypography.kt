package alternatetheme

/** The lx flavour's text styles, under the name the components' alternate (lx) presets read. */
typealias AlternateTypography = ui.theme.AppTypography
