/*
 * Two mutable stored strings that consent verification compares against current client values.
 */
package app.consent4

interface ConsentPreferences {
    var savedSecondary: String
    var savedPrimary: String
}
