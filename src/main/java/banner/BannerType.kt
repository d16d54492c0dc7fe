package banner

/**
 * App uses BannerType(INFO, ERROR) to determine theming colors
 */
enum class BannerType {
    /**
     * Each banner theme's color functions must map every value here.
     */
    INFO,
    ERROR,
    SUCCESS,
    WARNING,
    NO_INTERNET
}
