package app.config2

/**
 * The brand's general configuration: the ConfigSnapshot values plus the lower-case code of the
 * airline the app is built for, such as "lh" or "sn".
 */
interface GeneralConfig : ConfigSnapshot {
    val airlineCode: String
}
