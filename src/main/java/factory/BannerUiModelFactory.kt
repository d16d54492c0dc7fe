package factory

import android.content.Context
import banner.BannerType
import banner.BannerUiModel
import com.ixlelia.lhgroupapp.R

/**
 * The early-access banner of each access state (BannerVisibilityResolver.BannerState): while early
 * access is being switched on or off the banner offers a refresh; once it is on, it can be closed.
 */
class BannerUiModelFactory(private val context: Context) {

    fun forActivating(): BannerUiModel = BannerUiModel(
        bannerType = BannerType.INFO,
        title = context.getString(R.string.early_access_banner_activating),
        actionText = context.getString(R.string.early_access_banner_refresh),
        isVisible = true,
        withAnimation = true,
    )

    fun forActive(): BannerUiModel = BannerUiModel(
        bannerType = BannerType.SUCCESS,
        title = context.getString(R.string.early_access_user_on),
        showCloseButton = true,
        isVisible = true,
        withAnimation = true,
    )

    fun forDeactivating(): BannerUiModel = BannerUiModel(
        bannerType = BannerType.WARNING,
        title = context.getString(R.string.early_access_banner_deactivating),
        actionText = context.getString(R.string.early_access_banner_refresh),
        isVisible = true,
        withAnimation = true,
    )
}
