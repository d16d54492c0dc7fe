package com.ixlelia.lhgroupapp.draneFen.data.api.model.previewdata

import com.ixlelia.lhgroupapp.draneFen.data.api.model.ViewDefinitionDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ViewTypeDraneFenComponentResponse

fun viewDefinitionJsonResponse(): String {
    return """{
    "type": "CONTAINER",
    "items": [
    ],
    "title": "title",
}"""
}

/**
 * Holds the same type, empty item list and title as viewDefinitionJsonResponse.
 */
fun viewDefinitionDraneFenComponentResponse(): ViewDefinitionDraneFenComponentResponse {
    return ViewDefinitionDraneFenComponentResponse(
        type = ViewTypeDraneFenComponentResponse.CONTAINER,
        items = listOf(),
        title = "title"
    )
}
