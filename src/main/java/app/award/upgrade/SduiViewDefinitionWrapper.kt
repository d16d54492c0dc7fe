/*
 * Pairs a view definition, kept as a raw JSON string, with its id.
 */
package app.award.upgrade

data class SduiViewDefinitionWrapper(
    val json: String,
    val id: String
)
