package app.recommender

import collections.OriginList

/**
 * The selected origin is held apart from the full origins list.
 */
data class TalteRioOrigins(
    val selectedOrigin: TalteRioOrigin,
    val originsList: OriginList<TalteRioOrigin>
)
