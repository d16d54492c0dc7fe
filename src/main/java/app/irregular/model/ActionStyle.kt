package app.irregular.model

/** How a button of the irregularity screen is drawn. */
enum class ActionStyle { PRIMARY, SECONDARY }
