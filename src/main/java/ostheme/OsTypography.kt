package ostheme

/** The os flavour's text styles. */
typealias OsTypography = designsystem.theme.OsTypography
