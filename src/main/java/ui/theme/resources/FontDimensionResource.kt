/*
 * Reads a dimension resource and reuses its number as sp, so a dimension of 16dp yields a 16sp
 * font size.
 */
package ui.theme.resources

import android.annotation.SuppressLint
import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp

@SuppressLint("SupportAnnotationUsage")
    @ReadOnlyComposable
    @Composable
    fun fontDimensionResource(@DimenRes id: Int) = dimensionResource(id).value.sp
