package model

/** One score gauge: the points earned of maxPoints, and the label naming what is counted. */
data class DiagramUiModel(
    val earnedPoints: Int,
    val maxPoints: Int,
    val label: String,
)
