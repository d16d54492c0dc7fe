/*
 * Builds sample diagram and headline component responses by copying fields from fixture objects.
 * Each call invokes the fixture's create method and maps its fields onto the response.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.previewdata

import com.ixlelia.lhgroupapp.draneFen.data.api.model.DiagramDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.HeadlineDraneFenComponentResponse
import fixtures.FrequentTravellerFixture
import fixtures.PointsFixture

fun statusTachoDiagramDraneFenComponentResponse(): DiagramDraneFenComponentResponse {
    val diagram = PointsFixture.create()
    // The fixture's caption becomes the title, its current value becomes the displayed value, and
    // its maximum becomes the maximum.
    return DiagramDraneFenComponentResponse(
        title = diagram.caption,
        maxValue = diagram.maxValue,
        valueToDisplay = diagram.currentValue
    )
}

fun statusTachoHeadlineDraneFenComponentResponse(): HeadlineDraneFenComponentResponse {
    val headline = FrequentTravellerFixture.create()
    return HeadlineDraneFenComponentResponse(
        text = headline.text,
        iconUrl = headline.iconUrl
    )
}
