package app.locale2

/**
 * Unlike a direct null check, these properties never smart-cast the receiver.
 */
val Any?.isNull: Boolean
    get() = this == null

val Any?.isNotNull: Boolean
    get() = this != null

object NullChecks {
    /**
     * True only for true; null counts as false.
     */
    fun isTrue(value: Boolean?): Boolean = value == true
}
