/*
 * UI snapshot for the rotations screen: it starts loading, with no error, and both models stay
 * null until set.
 */
package app.rotations

import app.rotations3.RotationsUiModel
import cysatix.CysaTixSearchUiModel

data class State(
    val isLoading: Boolean = true,
    val isPullToRefreshRefreshing: Boolean = false,
    val isError: Boolean = false,
    val cysaTixSearchUiModel: CysaTixSearchUiModel? = null,
    val rotationsUiModel: RotationsUiModel? = null
)
