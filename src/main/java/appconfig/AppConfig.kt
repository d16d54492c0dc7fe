package appconfig

/**
 * App-wide static page settings of a flavour.
 */
interface AppConfig {
    /**
     * The locale segment of static page paths, e.g. what a page path is built on.
     */
    val localePathString: String
}
