/*
 * Holds a teaser's optional resting border and its required floating border.
 */
package app.ui.teaser

import desy.borders.DesyBorder

public data class TalleNexTheme(
    val border: DesyBorder? = null,
    val floatingBorder: DesyBorder
)
