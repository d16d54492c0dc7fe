package app.config2

/**
 * Declares read-only properties only; implementers decide whether values are stored or computed.
 */
interface ConfigSnapshot {
    val name: String

    val version: Int

    val description: String

    val tags: Set<String>

    val aliases: Array<String>

    val id: String

    val identifier: String

    /**
     * Lower-case code of the airline the app is built for, such as "lh" or "sn".
     */
    val airline: String
}
