package app.extensions

import bC.p_2

/**
 * A null input gives false without calling j.
 */
fun p_2.matchesNonNull(input: String?): Boolean {
    return if (input == null) false else j(input)
}
