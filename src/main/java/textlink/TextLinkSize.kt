package textlink

/**
 * Text link sizes.
 */
enum class TextLinkSize { M, S, XS }
