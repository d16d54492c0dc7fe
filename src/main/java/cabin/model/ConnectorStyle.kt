/*
 * Lists four connector styles, two of them inverted variants.
 */
package cabin.model

enum class ConnectorStyle {
    COMPACT, INLINE, COMPACT_INVERTED, INLINE_INVERTED
}
