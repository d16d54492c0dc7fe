/*
 * Holds one mapping that pairs an Amadeus PNR with a non-Amadeus PNR.
 */
package app.pnr2

data class NonAmadeusBelmeTro(
    val amadeusPnr: String,
    val nonAmadeusPnr: String
)
