/*
 * Supplies the same view definition in two forms: a raw JSON string and a typed object. Both
 * describe a container with no items and the title "title".
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.previewdata

import com.ixlelia.lhgroupapp.draneFen.data.api.model.two.ViewDefinitionSduiResponse2
import com.ixlelia.lhgroupapp.draneFen.data.api.model.two.ViewTypeSduiResponse2

/**
 * Keep this string in step with the object built below, since both describe the same container.
 */
fun viewDefinitionJsonResponse(): String {
    return """{
    "type": "CONTAINER",
    "items": [
    ],
    "title": "title"
}"""
}

fun viewDefinitionDraneFenComponentResponse(): ViewDefinitionSduiResponse2 {
    return ViewDefinitionSduiResponse2(
        type = ViewTypeSduiResponse2.CONTAINER,
        items = listOf(),
        title = "title"
    )
}
