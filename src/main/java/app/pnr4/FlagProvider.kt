package app.pnr4

/**
 * Exposes a Boolean flag wrapped in Oz.s_2 rather than as a plain value.
 */
interface FlagProvider {
    fun getFlag(): Oz.s_2<Boolean>
}
