package device

import java.util.Locale

/**
 * Enum representing the different device types.
 */
enum class DeviceType {
    /**
     * Tablet device.
     */
    TABLET,

    /**
     * Phone device.
     */
    PHONE,

    /**
     * Foldable device in folded state.
     */
    FOLDABLE_FOLDED,

    /**
     * Foldable device in unfolded state.
     */
    FOLDABLE_UNFOLDED;

    /**
     * Uses Locale.US so the text stays stable whatever the default locale is, e.g.
     * "foldable_folded".
     */
    override fun toString(): String {
        return name.lowercase(Locale.US)
    }
}
