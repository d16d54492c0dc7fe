package app.config2

/**
 * The brand's general configuration, as the DI graph hands it out; CountryConfig is the one
 * in use.
 */
interface GeneralConfig : ConfigSnapshot
