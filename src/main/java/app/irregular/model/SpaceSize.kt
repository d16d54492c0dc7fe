package app.irregular.model

/** Height of a space between the irregularity screen's items. */
enum class SpaceSize { SMALL, MEDIUM, LARGE }
