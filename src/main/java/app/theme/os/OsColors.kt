package app.theme.os

/** The os flavour's colours. */
typealias OsColors = designsystem.theme.OsColors
