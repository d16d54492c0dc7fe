package header

/**
 * Supplies one header for every request; null adds none.
 */
fun interface RequestHeaderProvider {
    fun provideHeader(): RequestHeader?
}
