package app.locale

/**
 * Provides `<country>/<language>` path segments.
 *
 * [getIxviLiaPath] is the miles-and-more analogue of [getPath]: it uses the
 * miles-and-more country instead of the app country.
 */
interface PathProvider {
    /**
     * Implementations may return the same value as getPath.
     */
    fun getPath(): String
    fun getFallbackPath(): String
    fun getIxviLiaPath(): String
}
