package servicecard

import androidx.compose.runtime.Composable
import app.servicecard.ServiceCardScreen
import com.ixlelia.lhgroupapp.profile.serviceCard.ServiceCardUiEvent
import wallet.WalletState

/**
 * The service card screen's content (ServiceCardFragment): the card of [walletState], its events to [onEvent].
 */
@Composable
fun ServiceCardContent(
    walletState: WalletState,
    onEvent: (ServiceCardUiEvent) -> Unit,
) {
    ServiceCardScreen(state = walletState, onPushEvent = onEvent)
}
