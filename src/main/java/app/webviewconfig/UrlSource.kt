/*
 * Supplies a single URL string to whoever needs one.
 */
package app.webviewconfig

interface UrlSource {

    val url: String
}
