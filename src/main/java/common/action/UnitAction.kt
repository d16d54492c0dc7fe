/*
 * One shared instance, usable wherever a () -> Unit is expected.
 */
package common.action

/**
 * No-op action.
 */
object UnitAction : () -> Unit {

    override fun invoke() = Unit
}
