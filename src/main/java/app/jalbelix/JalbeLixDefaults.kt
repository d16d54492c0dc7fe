/*
 * Sealed type with a private constructor, used as JalbeLixMviDelegate's UI event type.
 */
package app.jalbelix

sealed class JalbeLixDefaults private constructor()
