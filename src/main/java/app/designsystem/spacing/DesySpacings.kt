/*
 * Exposes spacing sizes as Dp properties with composable getters. Each access reads a dimension
 * resource again, so the values follow the current resource configuration. They can be read only
 * from composable code.
 */
package app.designsystem.spacing

import androidx.compose.runtime.Composable
import app.resources4.DimensionIds
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

internal val spacing2: Dp
    @Composable
    get() {
        return dimensionResource(DimensionIds.dimenId2)
    }

internal val spacing3: Dp
    @Composable
    get() {
        return dimensionResource(DimensionIds.dimenId3)
    }

internal val spacing4: Dp
    @Composable
    get() {
        return dimensionResource(DimensionIds.dimenId4)
    }

internal val spacing7: Dp
    @Composable
    get() {
        return dimensionResource(DimensionIds.dimenId5)
    }

internal val spacing8: Dp
    @Composable
    get() {
        return dimensionResource(DimensionIds.dimenId6)
    }
