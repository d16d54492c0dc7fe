package app.boundevent

import app.navigation7.AppNavigator

/**
 * Leaves an [EventHost]'s screen once its bound is gone.
 */
class BoundEventComponent(private val navigator: AppNavigator) {

    fun attach(host: EventHost) {
        host.boundEventsLiveData.observe(host.lifecycleOwner) { event ->
            when (event.getContentIfNotHandled()) {
                BoundEvent.BoundRemoved -> navigator.navigateBack()
                null -> Unit
            }
        }
    }
}
