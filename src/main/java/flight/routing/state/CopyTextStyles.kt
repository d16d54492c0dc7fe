package flight.routing.state

import androidx.compose.ui.text.TextStyle

/*
 * The copy text style of each RoutingState kind, per flavor typography. Every flavor uses the same
 * type scale slot for a kind, so a kind looks alike across flavors in its own fonts: the body kinds
 * (Error, Loading) the large body style, Idle the small label (the sn flavor uppercases it),
 * Unavailable and Success the medium and large labels, Empty, Fallback and SingleLeg the small,
 * medium and large titles, MultiLeg the small headline.
 */

// "az" flavor
val app.theme3.AppTypography.errorCopyText: TextStyle
    get() = bodyLarge

val app.theme3.AppTypography.idleCopyText: TextStyle
    get() = labelSmall

val app.theme3.AppTypography.unavailableCopyText: TextStyle
    get() = labelMedium

val app.theme3.AppTypography.successCopyText: TextStyle
    get() = labelLarge

val app.theme3.AppTypography.loadingCopyText: TextStyle
    get() = bodyLarge

val app.theme3.AppTypography.emptyCopyText: TextStyle
    get() = titleSmall

val app.theme3.AppTypography.fallbackCopyText: TextStyle
    get() = titleMedium

val app.theme3.AppTypography.singleLegCopyText: TextStyle
    get() = titleLarge

val app.theme3.AppTypography.multiLegCopyText: TextStyle
    get() = headlineSmall

// "lh" flavor
val lhtheme.DarkTypography.errorCopyText: TextStyle
    get() = bodyLarge

val lhtheme.DarkTypography.idleCopyText: TextStyle
    get() = labelSmall

val lhtheme.DarkTypography.unavailableCopyText: TextStyle
    get() = labelMedium

val lhtheme.DarkTypography.successCopyText: TextStyle
    get() = labelLarge

val lhtheme.DarkTypography.loadingCopyText: TextStyle
    get() = bodyLarge

val lhtheme.DarkTypography.emptyCopyText: TextStyle
    get() = titleSmall

val lhtheme.DarkTypography.fallbackCopyText: TextStyle
    get() = titleMedium

val lhtheme.DarkTypography.singleLegCopyText: TextStyle
    get() = titleLarge

val lhtheme.DarkTypography.multiLegCopyText: TextStyle
    get() = headlineSmall

// "os" flavor
val designsystem.theme.OsTypography.errorCopyText: TextStyle
    get() = bodyLarge

val designsystem.theme.OsTypography.idleCopyText: TextStyle
    get() = labelSmall

val designsystem.theme.OsTypography.unavailableCopyText: TextStyle
    get() = labelMedium

val designsystem.theme.OsTypography.successCopyText: TextStyle
    get() = labelLarge

val designsystem.theme.OsTypography.loadingCopyText: TextStyle
    get() = bodyLarge

val designsystem.theme.OsTypography.emptyCopyText: TextStyle
    get() = titleSmall

val designsystem.theme.OsTypography.fallbackCopyText: TextStyle
    get() = titleMedium

val designsystem.theme.OsTypography.singleLegCopyText: TextStyle
    get() = titleLarge

val designsystem.theme.OsTypography.multiLegCopyText: TextStyle
    get() = headlineSmall

// "lx" flavor
val ui.theme.AppTypography.errorCopyText: TextStyle
    get() = bodyLarge

val ui.theme.AppTypography.idleCopyText: TextStyle
    get() = labelSmall

val ui.theme.AppTypography.unavailableCopyText: TextStyle
    get() = labelMedium

val ui.theme.AppTypography.successCopyText: TextStyle
    get() = labelLarge

val ui.theme.AppTypography.loadingCopyText: TextStyle
    get() = bodyLarge

val ui.theme.AppTypography.emptyCopyText: TextStyle
    get() = titleSmall

val ui.theme.AppTypography.fallbackCopyText: TextStyle
    get() = titleMedium

val ui.theme.AppTypography.singleLegCopyText: TextStyle
    get() = titleLarge

val ui.theme.AppTypography.multiLegCopyText: TextStyle
    get() = headlineSmall

// "sn" flavor
val app.calvizo.TextStyles.errorCopyText: TextStyle
    get() = getBodyLarge()

val app.calvizo.TextStyles.idleCopyText: TextStyle
    get() = getLabelSmall()

val app.calvizo.TextStyles.unavailableCopyText: TextStyle
    get() = getLabelMedium()

val app.calvizo.TextStyles.successCopyText: TextStyle
    get() = getLabelLarge()

val app.calvizo.TextStyles.loadingCopyText: TextStyle
    get() = getBodyLarge()

val app.calvizo.TextStyles.emptyCopyText: TextStyle
    get() = getTitleSmall()

val app.calvizo.TextStyles.fallbackCopyText: TextStyle
    get() = getTitleMedium()

val app.calvizo.TextStyles.singleLegCopyText: TextStyle
    get() = getTitleLarge()

val app.calvizo.TextStyles.multiLegCopyText: TextStyle
    get() = getHeadlineSmall()
