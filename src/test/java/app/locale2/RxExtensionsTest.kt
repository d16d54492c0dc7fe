package app.locale2

import io.reactivex.rxjava3.core.Flowable
import org.junit.Test

/** A pairwise stream subscribed again pairs only the elements of its new subscription. */
class RxExtensionsTest {

    @Test
    fun aSecondSubscriptionPairsOnlyItsOwnElements() {
        val pairs = Flowable.just(1, 2).pairwise()
        pairs.test().assertValues(1 to 2)
        pairs.test().assertValues(1 to 2)
    }
}
