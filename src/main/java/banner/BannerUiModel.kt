/*
 * Holds immutable banner state plus two mutable click callbacks, which the with-methods attach to
 * the same instance and return for chaining.
 */
package banner

data class BannerUiModel(
    val bannerType: BannerType,
    val message: String? = null,
    val showCloseButton: Boolean = false,
    val showCollapseButton: Boolean = false,
    val title: String? = null,
    val actionText: String? = null,
    val isVisible: Boolean = false,
    val isCollapsed: Boolean = false,
    val withAnimation: Boolean = false,
    val announceA11yOnShow: Boolean = false,
    val iconRes: Int? = null,
)
{
    /**
     * These are declared in the class body, so the data class's equals, hashCode, toString and
     * copy ignore both actions, and a copy starts with them null.
     */
    var primaryAction: (() -> Unit)? = null
    var secondaryAction: (() -> Unit)? = null

    /**
     * Sets the action on this instance rather than a copy and returns it, so calls can be chained
     * after construction.
     */
    fun withPrimaryAction(newAction: (() -> Unit)?): BannerUiModel {
        primaryAction = newAction
        return this
    }

    fun withSecondaryAction(newAction: (() -> Unit)?): BannerUiModel {
        secondaryAction = newAction
        return this
    }

    companion object {

        /**
         * Each read returns the same INFO instance with an empty message.
         */
        val default: BannerUiModel
            get() = DEFAULT

        private val DEFAULT: BannerUiModel = BannerUiModel(
            bannerType = BannerType.INFO,
            message = ""
        )
    }

}
