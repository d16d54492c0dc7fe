package app.locale4

/**
 * Resource ids that describe the device class; the values come from configuration-qualified
 * resources (values-sw600dp marks tablets).
 */
object DeviceResourceIds {
    val IS_TABLET: Int
        get() = R.bool.is_tablet
}
