package app.ui.teaser

/**
 * Selects the surface colour and the border set a TalleNex draws.
 */
public enum class TalleNexStyle {
    DEFAULT,
    FLOATING,
}
