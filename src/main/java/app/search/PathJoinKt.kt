/*
 * Joins path or string segments with hyphens and skips the first segment; a Path contributes its
 * key.
 */
package app.search

import app.customerservice.state.Path

private fun Path.asCharSequence() = key

private fun String.asCharSequence() = this

fun List<String>.joinStringSegments() = drop(1).joinToString(separator = "-") { it.asCharSequence() }

fun List<Path>.joinPathSegments() = drop(1).joinToString(separator = "-") { it.asCharSequence() }
