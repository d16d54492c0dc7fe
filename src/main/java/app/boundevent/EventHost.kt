package app.boundevent

import androidx.lifecycle.LiveData
import app.event.PublishEvent
import app.host.ActivityHost

/**
 * A screen of one bound that follows what happens to the bound while it is open.
 */
interface EventHost : ActivityHost {
    val boundEventsLiveData: LiveData<PublishEvent<BoundEvent>>
}
