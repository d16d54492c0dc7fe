/*
 * Wires the per-flavor design system into Compose. GroupAppTheme chooses typography, text styles,
 * shapes and colors for its flavor argument, provides them together with the flavor through
 * composition locals, and then wraps the content in GroupAppMaterialTheme, which installs the
 * Material theme for AppTheme.flavor(). Each Provide*MaterialTheme function hands one flavor's
 * Material color scheme, typography and shapes to MaterialTheme. Content therefore sees both the
 * custom locals and the MaterialTheme values.
 */
package designsystem

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import app.booking.AppConfig

/**
 * Default used only when no GroupAppTheme is above the reader; GroupAppTheme always provides its
 * own flavor argument.
 */
private val LocalFlavor = staticCompositionLocalOf { AppConfig.airline }
    
fun getLocalFlavor(): ProvidableCompositionLocal<String> = LocalFlavor

@Composable
fun GroupAppMaterialTheme(
    content: @Composable () -> Unit,
) {
    // Chooses by AppTheme.flavor(), not by GroupAppTheme's flavor argument, so the Material theme
    // and the custom locals agree only when those two values match; any string outside the five
    // known flavors throws here during composition.
    when(AppTheme.flavor()) {
        "lh" -> ProvideLhMaterialTheme(content)
        "lx" -> ProvideLxMaterialTheme(content)
        "sn" -> ProvideSnMaterialTheme(content)
        "os" -> ProvideOsMaterialTheme(content)
        "az" -> ProvideAzMaterialTheme(content)
        else -> throw UnsupportedFlavorException(AppTheme.flavor())
    }
}

@Composable
fun GroupAppTheme(
    flavor: String = AppConfig.airline,
    content: @Composable () -> Unit
) {

    // "lh" and unknown flavors share the default sets
    val typography = when (flavor) {
        "az" -> TypographyHolder.az
        "os" -> TypographyHolder.os
        "lx" -> TypographyHolder.lx
        "sn" -> TypographyHolder.sn
        else -> TypographyHolder.default
    }

    // Example: flavor "os" selects TypographyHolder.os, AppColorSchemes.os,
    // AppShapes.topRoundedShapes and ColorHolder.os, while an unknown value such as "xx" falls to
    // the lh or default entry in all four choices.
    val colorScheme = when(flavor) {
        "az" -> AppColorSchemes.az
        "os" -> AppColorSchemes.os
        "lx" -> AppColorSchemes.lx
        "sn" -> AppColorSchemes.sn
        else -> AppColorSchemes.lh
    }

    val shapes = when(flavor) {
        "az" -> AppShapes.roundedSmallShapes
        "os" -> AppShapes.topRoundedShapes
        "lx" -> AppShapes.squareShapes
        "sn" -> AppShapes.roundedLargeShapes
        else -> AppShapes.roundedMediumShapes
    }

    val colors = when(flavor) {
        "az" -> ColorHolder.az
        "os" -> ColorHolder.os
        "lx" -> ColorHolder.lx
        "sn" -> ColorHolder.sn
        else -> ColorHolder.default
    }

    // All five locals are provided outside GroupAppMaterialTheme, so content inside the Material
    // theme can read them as well.
    CompositionLocalProvider(
        TypographyHolder.getLocalTypography() provides typography,
        AppColorSchemes.getLocalColorScheme() provides colorScheme,
        AppShapes.getLocalShapes() provides shapes,
        LocalFlavor provides flavor,
        ColorHolder.getLocalColors() provides colors
    ) {
        GroupAppMaterialTheme {
            content()
        }
    }
}

/**
 * The five providers differ only in which flavor's Material color scheme, typography and shapes
 * they pass on.
 */
@Composable
fun ProvideAzMaterialTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = aztheme.AzMaterialColorScheme,
        typography = aztheme.AzMaterialTypography,
        shapes = aztheme.AzMaterialShapes,
        content = content
    )
}

@Composable
fun ProvideLhMaterialTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lhtheme.LhMaterialColorScheme,
        typography = lhtheme.LhMaterialTypography,
        shapes = lhtheme.LhMaterialShapes,
        content = content
    )
}

@Composable
fun ProvideLxMaterialTheme(content: @Composable () -> Unit) {
    val colorScheme = lxtheme.LxMaterialColorScheme

    MaterialTheme(
        colorScheme = colorScheme,
        typography = lxtheme.LxMaterialTypography,
        shapes = lxtheme.LxMaterialShapes,
        content = content
    )
}

@Composable
fun ProvideOsMaterialTheme(content: @Composable () -> Unit) {

    MaterialTheme(
        colorScheme = ostheme.OsMaterialColorScheme,
        typography = ostheme.OsMaterialTypography,
        shapes = ostheme.OsMaterialShapes,
        content = content
    )
}

@Composable
fun ProvideSnMaterialTheme(content: @Composable () -> Unit) {

    MaterialTheme(
        colorScheme = sntheme.SnMaterialColorScheme,
        typography = sntheme.SnMaterialTypography,
        shapes = sntheme.SnMaterialShapes,
        content = content
    )
}
