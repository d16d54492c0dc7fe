package app.search

import app.customerservice.state.Path2

private fun Path2.asCharSequence() = key

private fun String.asCharSequence() = this

/**
 * Always drops the first segment: ["a","b","c"] gives "b-c", and one element gives "".
 */
fun List<String>.joinStringSegments() = drop(1).joinToString(separator = "-") { it.asCharSequence() }

fun List<Path2>.joinPathSegments() = drop(1).joinToString(separator = "-") { it.asCharSequence() }
