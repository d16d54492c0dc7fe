/*
 * Applies alpha from condition and passes the negated condition to
 * DisabledSemantics.applyDisabledSemantics on this node's semantics.
 */
package app.ui.entry

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.semantics

fun Modifier.withDisabledState(condition: Boolean): Modifier = this.alpha(
    // condition が false のときは完全に透明にする
    if (condition) 1f else 0f
).semantics {
    DisabledSemantics.applyDisabledSemantics(this, !condition)
}
