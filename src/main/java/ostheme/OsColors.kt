package ostheme

/** The os flavour's colours. */
typealias OsColors = designsystem.theme.OsColors
