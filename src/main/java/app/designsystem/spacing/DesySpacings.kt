package app.designsystem.spacing

import androidx.compose.runtime.Composable
import app.resources4.DimensionIds
import x0.e_2

internal val spacing2: Float
    @Composable
    get() {
        return e_2.a(DimensionIds.dimenId2)
    }

internal val spacing3: Float
    @Composable
    get() {
        return e_2.a(DimensionIds.dimenId3)
    }

internal val spacing4: Float
    @Composable
    get() {
        return e_2.a(DimensionIds.dimenId4)
    }

internal val spacing7: Float
    @Composable
    get() {
        return e_2.a(DimensionIds.dimenId5)
    }

internal val spacing8: Float
    @Composable
    get() {
        return e_2.a(DimensionIds.dimenId6)
    }
