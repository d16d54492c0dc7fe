package app.masking

import app.debug.DebugMode

class MaskedValue<T>(val value: T) {
	/**
	 * Equality compares only the wrapped values and ignores debug mode, matching hashCode.
	 */
	override fun equals(other: Any?) = other != null && other is MaskedValue<*> && value == other.value

	override fun hashCode() = value.hashCode()

	// The value is only shown in debug mode; otherwise it is masked.
	override fun toString() = if (DebugMode.getDebug())	value.toString() else "█████"
}
