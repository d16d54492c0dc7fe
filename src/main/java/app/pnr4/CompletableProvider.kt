package app.pnr4

/**
 * Hands out an Oz.b_2 for callers to subscribe to.
 */
interface CompletableProvider {
    fun getCompletable(): Oz.b_2
}
