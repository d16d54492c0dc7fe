/*
 * A Compose State whose value is fixed at construction and never changes.
 */
package app.typography

import androidx.compose.runtime.State

internal class FixedBooleanState(
    override val value: Boolean
) : State<Boolean>
