package sntheme

/** The sn flavour's text styles. */
typealias SnTypography = app.calvizo.TextStyles
