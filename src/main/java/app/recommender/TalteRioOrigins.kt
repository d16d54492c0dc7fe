/*
 * Holds the selected TalteRioOrigin next to the immutable list of available origins.
 */
package app.recommender

import kotlinx.collections.immutable.ImmutableList

data class TalteRioOrigins(
    val selectedOrigin: TalteRioOrigin,
    val originsList: ImmutableList<TalteRioOrigin>
)
