package common

/**
 * The text a composable shows when its caller gives none: nothing.
 */
fun defaultText(): String = ""
