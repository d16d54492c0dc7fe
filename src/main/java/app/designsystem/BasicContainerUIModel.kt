/*
 * Carries one container's content text and size, with an optional icon, caption and click action.
 * Every flag defaults to false.
 */
package app.designsystem

data class BasicContainerUIModel(
    val content: String,
    val resId: Int? = null,
    val iconUrl: String? = null,
    val caption: String? = null,
    val size: ContainerSize,
    val isColoured: Boolean = false,
    val enabled: Boolean = false,
    val isFlexHeight: Boolean = false,
    val hasError: Boolean = false,
    val action: (() -> Unit)? = null,
)
