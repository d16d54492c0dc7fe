package app.irregular.model

/** A space between the irregularity screen's items. */
data class SpaceModel(val size: SpaceSize)
