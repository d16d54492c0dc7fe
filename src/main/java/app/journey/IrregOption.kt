package app.journey

/**
 * A way out of an irregularity that the back end offers for a bound. Stored by name, so the
 * names stay as they are.
 */
enum class IrregOption {
    SELF_SERVICE_CHECK_IN,
    GOOD_FOR_TRAIN,
    SERVICE_CENTER
}
