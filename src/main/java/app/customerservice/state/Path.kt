/*
 * One navigation path entry: a title, a key and an options flag.
 */
package app.customerservice.state

data class Path(
    val title: String,
    val key: String = "",
    val showOptions: Boolean = false,
)
