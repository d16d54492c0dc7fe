/*
 * A concrete TextHolder that overrides nothing, so every value stays the empty string.
 */
package ui.text

class EmptyTextHolder : TextHolder()
