/*
 * The only headline action is a request to refresh the headline state.
 */
package headline

sealed class HeadlineAction {
    data object OnHeadlineStateRefresh : HeadlineAction()
}
