/*
 * Lets callers name the package's top-level colour values through one object, as OsColors.primary
 * instead of importing each value. Every member is a getter that reads the top-level property of
 * the same name on each access; the object stores no colours of its own.
 */
package designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * The colour roles of this package (the os palette) by name.
 */
object OsColors {
    /**
     * The name is qualified because inside the object a bare primary resolves to this member, so
     * the getter would call itself and recurse until the stack overflows. Every getter below
     * depends on the same qualification.
     */
    val primary: Color get() = designsystem.theme.primary
    val onPrimary: Color get() = designsystem.theme.onPrimary
    val inversePrimary: Color get() = designsystem.theme.inversePrimary
    val secondary: Color get() = designsystem.theme.secondary
    val onSecondary: Color get() = designsystem.theme.onSecondary
    val secondaryContainer: Color get() = designsystem.theme.secondaryContainer
    val onSecondaryContainer: Color get() = designsystem.theme.onSecondaryContainer
    val tertiary: Color get() = designsystem.theme.tertiary
    val onTertiary: Color get() = designsystem.theme.onTertiary
    val tertiaryContainer: Color get() = designsystem.theme.tertiaryContainer
    val background: Color get() = designsystem.theme.background
    val onBackground: Color get() = designsystem.theme.onBackground
    val surface: Color get() = designsystem.theme.surface
    val onSurface: Color get() = designsystem.theme.onSurface
    val surfaceVariant: Color get() = designsystem.theme.surfaceVariant
    val onSurfaceVariant: Color get() = designsystem.theme.onSurfaceVariant
    val inverseSurface: Color get() = designsystem.theme.inverseSurface
    val inverseOnSurface: Color get() = designsystem.theme.inverseOnSurface
    val error: Color get() = designsystem.theme.error
    val onError: Color get() = designsystem.theme.onError
    val errorContainer: Color get() = designsystem.theme.errorContainer
    val onErrorContainer: Color get() = designsystem.theme.onErrorContainer
    val outline: Color get() = designsystem.theme.outline
    val outlineVariant: Color get() = designsystem.theme.outlineVariant
    val scrim: Color get() = designsystem.theme.scrim
}
