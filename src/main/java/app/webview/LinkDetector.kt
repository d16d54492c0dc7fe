/*
 * Sorts URI strings by case-sensitive scheme prefix: "tel:" and "mailto:" both count as contact
 * links.
 */
package app.webview

class LinkDetector {

    fun isTelLink(uri: String) = uri.startsWith("tel:")
    fun isContactLink(uri: String) = isMailLink(uri) || isTelLink(uri)
    fun isMailLink(uri: String) = uri.startsWith("mailto:")
}
