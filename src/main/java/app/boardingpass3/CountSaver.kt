package app.boardingpass3

import Oz.b_2
import Sz.h_2

/**
 * Stores each computed pass count as the counter's new value.
 */
internal class CountSaver(private val boardingPassCounter: BoardingPassCounter) :
    h_2<Int, b_2> {

    override fun apply(t: Int): b_2 {
        return boardingPassCounter.setCounter(t)
    }
}
