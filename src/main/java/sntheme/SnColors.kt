package sntheme

/** The sn flavour's colours. */
typealias SnColors = app.calvizo.ColorPalette
