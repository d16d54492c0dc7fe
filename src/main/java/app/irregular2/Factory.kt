package app.irregular2

/**
 * Creates a view model with the arguments only known when its screen opens (an assisted factory).
 */
fun interface Factory<VM, Args> {
    fun create(args: Args): VM
}
