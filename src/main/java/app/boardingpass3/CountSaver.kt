/*
 * Hands the count from the synchronizer chain to BoardingPassCounter.setCounter and returns that
 * write as a Completable.
 */
package app.boardingpass3

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
internal class CountSaver(private val boardingPassCounter: BoardingPassCounter) :
    Function<Int, Completable> {

    override fun apply(t: Int): Completable {
        return boardingPassCounter.setCounter(t)
    }
}
