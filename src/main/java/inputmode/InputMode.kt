package inputmode

/**
 * Wrapper class to represent input modes for the app.
 */
@JvmInline
value class InputMode private constructor(val value: Int) {

    /**
     * Value-class equality compares the wrapped value, so any instance holding 1 or 2 prints as
     * Touch or Keyboard.
     */
    override fun toString(): String = when (this) {
        TOUCH -> "Touch"
        KEYBOARD -> "Keyboard"
        else -> "Error"
    }

    companion object {
        /**
         * Input mode for touch screen usage.
         */
        val TOUCH = InputMode(1)

        /**
         * Input mode for keyboard usage.
         */
        val KEYBOARD = InputMode(2)
    }
}
