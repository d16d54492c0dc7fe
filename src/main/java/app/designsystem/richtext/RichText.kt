package app.designsystem.richtext

/** Rich text as segments. */
object RichText {
    /** A piece of text with the ranges (inclusive) of it that are emphasised. */
    data class Segment(val text: String, val emphasis: List<IntRange>)
}
