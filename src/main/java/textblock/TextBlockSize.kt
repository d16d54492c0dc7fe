package textblock

/** How large a text block's value is drawn. */
enum class TextBlockSize {
    /** The value in a title style, above its small caption. */
    BIG,
}
