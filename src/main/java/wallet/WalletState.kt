package wallet

import coil.request.ImageRequest
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

/**
 * State of the service card screen: the card image and number, the membership level, whether the
 * card can be added to Google Wallet (pay client available and a token to pass), and the loading
 * and error overlays. The loader shows until the card image is displayed or fails.
 */
data class WalletState(
    val loyaltyCardNumber: String = "",
    val membershipStatus: MembershipStatus? = null,
    val imageRequest: ImageRequest? = null,
    val isPayClientAvailable: Boolean = false,
    val jsonWebToken: String? = null,
    val showLoadingScreen: Boolean = true,
    val showErrorScreen: Boolean = false,
)
