package flags

/**
 * Writes booleans as the one-digit flags used in tracking labels: "1" for true, "0" for false.
 */
object BooleanFlags {
    fun Boolean.toFlag(): String = if (this) "1" else "0"
}
