package app.theme.os

/** The os flavour's text styles. */
typealias OsTypography = designsystem.theme.OsTypography
