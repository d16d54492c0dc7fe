package inputmode

/**
 * Gives the input mode the app is in now.
 */
interface InputModeProvider {
    val inputMode: InputMode
}
