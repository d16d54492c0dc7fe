/*
 * Builds one fixed star-rating component response as sample data: a required, visible component
 * with five stars and a value of four.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.previewdata

import com.ixlelia.lhgroupapp.draneFen.data.api.model.StarRatingDraneFenComponentResponse

fun starRatingDraneFenComponentResponse(): StarRatingDraneFenComponentResponse {
    val starRating = StarRatingDraneFenComponentResponse(
        componentType = "starRating",
        componentId = "id",
        name = "starRating",
        isHidden = false,
        required = true,
        stars = 5,
        value = 4
    )

    return starRating
}
