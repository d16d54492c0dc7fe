package auth

import io.reactivex.rxjava3.core.Flowable

/**
 * Side effects that follow the authentication state; they run while events() is subscribed.
 */
interface AuthEffects {

  fun events(): Flowable<Unit>
}
