package app.dalvetro

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.painterResource
import app.resource.DrawableIds

// Internal compose compiler cache for the enclosing composable.
internal object ComposableSingletons {

    // Cached icon content, shown as the trailing icon of the region field.
    internal val toolbarIconLambda: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -1226879916,
        tracked = false,
    ) { contentComposer: Composer, changed: Int ->
        CountryIconContent.Content(contentComposer, changed)
    } as (Composer, Int) -> Unit

    // Cached preview content.
    private val previewLambda: (ColumnScope, Composer, Int) -> Unit = composableLambdaInstance(
        key = -837532138,
        tracked = false,
    ) { previewScreenContainer: ColumnScope, contentComposer: Composer, changed: Int ->
        PreviewContent.Content(previewScreenContainer, contentComposer, changed)
    } as (ColumnScope, Composer, Int) -> Unit

    /**
     * This icon content captures no state, so one shared instance serves every composition of the
     * region field.
     */
    object CountryIconContent {
        fun Content(composer: Composer, changed: Int) {
            // The body is skipped only when the flags report no change and the composer allows
            // skipping. A forced recomposition always runs the body.
            val traceInActiveGroup = changed and 0x3 != 2 || !composer.skipping
            if(!traceInActiveGroup) {
                composer.skipToGroupEnd()
                return
            }

            // traceEventStart and traceEventEnd sit behind the same check, which keeps trace
            // sections paired.
            if(isTraceInProgress()) {
                traceEventStart(
                    -1226879916,
                    changed,
                    -1,
                    "com.ixlelia.lhgroupapp.moreMenu.dalveTro.ComposableSingletons\$DalveTroScreenKt.lambda\$-1226879916.<anonymous>" +
                        " (DalveTroScreen.kt:72)",
                )
            }

            Icon(
                painter = painterResource(DrawableIds.returnRowUp, composer, 0),
                contentDescription = "",
                modifier = null,
                tint = 0L,
                composer,
                0x30,
                0x0c,
            )

            if(isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * This preview has system settings on, so the region field renders read-only and the
     * description under it stays hidden.
     */
    object PreviewContent {
        fun Content(previewScreenContainer: ColumnScope, composer: Composer, changed: Int) {
            val traceInActiveGroup = changed and 0x11 != 0x10 || !composer.skipping
            if(!traceInActiveGroup) {
                composer.skipToGroupEnd()
                return
            }

            if(isTraceInProgress()) {
                traceEventStart(
                    -837532138,
                    changed,
                    -1,
                    "com.ixlelia.lhgroupapp.moreMenu.dalveTro.ComposableSingletons\$DalveTroScreenKt.lambda\$-837532138.<anonymous>" +
                        " (DalveTroScreen.kt:108)",
                )
            }

            // Every action here is a no-op, because the interface supplies a default body for each
            // member.
            DalveTroScreen(
                uiModel = DalveTroUiModel(
                    useSystemSettings = true,
                    region = "Poland",
                    deviceDisplayCountry = "Poland",
                    showOtherCountryDescription = false,
                ),
                actions = object : DalveTroActions {},
                composer = composer,
                changed = 0,
            )

            if(isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
