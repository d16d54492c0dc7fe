package desy.flavor

/**
 * The airline flavours the design system styles.
 */
enum class Flavor {
    Rialto,
    Lufthansa,
    Austrian,
    Brussels,
    Swiss,
}
