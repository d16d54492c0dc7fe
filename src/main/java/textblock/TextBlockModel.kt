package textblock

/**
 * A value ([title]) with its [caption], drawn at [size]; [isShowVisibility] false keeps the block's place but shows
 * nothing.
 */
data class TextBlockModel(
    val title: String,
    val caption: String,
    val size: TextBlockSize,
    val isShowVisibility: Boolean,
)
