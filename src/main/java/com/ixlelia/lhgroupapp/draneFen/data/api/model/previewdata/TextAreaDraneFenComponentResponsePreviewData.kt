/*
 * Builds one fixed, visible text-area component response as sample data, with id "id2" and rows,
 * columns and validation messages given as strings.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.previewdata

import com.ixlelia.lhgroupapp.draneFen.data.api.model.TextAreaDraneFenComponentResponse

fun textAreaDraneFenComponentResponse(): TextAreaDraneFenComponentResponse {
    val textArea = TextAreaDraneFenComponentResponse(
        componentType = "textArea",
        componentId = "id2",
        name = "placeholder",
        isHidden = false,
        rows = "",
        columns = "",
        validationMessagesByRule = ""
    )

    return textArea
}
