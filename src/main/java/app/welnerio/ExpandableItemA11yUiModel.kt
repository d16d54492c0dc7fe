/*
 * Lists the forms an accessibility text can take: plain text, indexed text with a total count, two
 * fixed expanded and collapsed markers, and extra text.
 */
package app.welnerio

internal sealed class WelneRioAction {
    data class Single(val text: String) : WelneRioAction()

    data class Multiple(
        val index: Int,
        val count: Int,
        val text: String
    ) : WelneRioAction()

    data object ActionCollapsed : WelneRioAction()
    data object ActionExpanded : WelneRioAction()
    data class Extra(val text: String) : WelneRioAction()
}
