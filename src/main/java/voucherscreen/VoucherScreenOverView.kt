/*
 * Draws the voucher screen as one scrolling column built from a VoucherState, and hands every tap
 * to onEvent as a VoucherUiEvent instead of acting on it. The back and help buttons and the title
 * show in every state. Below them the column ends early with a spinner while loading, or with a
 * retry button when the model holds no voucher. Otherwise it shows the amount, the flight and the
 * passenger, and the voucher's screen type picks what follows: the terms checkbox, link and
 * activate button, the activated text, the not-activated message, or nothing.
 */
package voucherscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.Checkbox
import app.checkbox.CheckboxUiModel
import app.lorvato.ActivationStatus
import app.voucher2.VoucherState
import com.ixlelia.lhgroupapp.lorvato.voucher.VoucherUiEvent
import resources.R

/**
 * The voucher of a trip's flight: its amount, the flight and the passenger; before activation the
 * terms checkbox and the activate button, once activated its activated state, after a departure
 * without activation the not-activated message.
 */
@Composable
internal fun VoucherScreenOverView(
    state: VoucherState,
    onEvent: (VoucherUiEvent) -> Unit,
) {
    // The padding comes after verticalScroll, so it sits inside the scrolled content and scrolls
    // with it.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = { onEvent(VoucherUiEvent.OnBackClicked) }) { Text(stringResource(R.string.voucher_back)) }
            TextButton(onClick = { onEvent(VoucherUiEvent.OnHelpAndFeedbackClicked) }) { Text(stringResource(R.string.voucher_help)) }
        }
        Text(stringResource(R.string.voucher_title))
        // return@Column leaves only the column's content lambda, so the buttons and title already
        // drawn stay and nothing below them is drawn while loading.
        if (state.loading) {
            CircularProgressIndicator()
            return@Column
        }
        val voucherUiModel = state.voucherUiModel
        val voucher = voucherUiModel.voucher
        // Loading is over but there is no voucher: the only way on is the retry event.
        if (voucher == null) {
            TextButton(onClick = { onEvent(VoucherUiEvent.OnRetryClicked) }) { Text(stringResource(R.string.voucher_retry)) }
            return@Column
        }
        // Both parts may be null and orEmpty turns each into an empty string, so a missing
        // currency with amount "50,00" shows " 50,00".
        Text("${voucher.currency.orEmpty()} ${voucherUiModel.formattedAmount.orEmpty()}")
        val flight = state.voucherFlightInfoUiModel
        Text("${flight.operatingNumber} ${flight.airlineName}")
        Text("${flight.departureCityName} – ${flight.arrivalCityName}")
        Text(flight.dateTime)
        Text("${stringResource(R.string.voucher_passenger)}: ${state.passengerName}")
        // For NONE nothing is drawn below the passenger line.
        when (voucherUiModel.voucherScreenType) {
            ActivationStatus.OVERVIEW -> {
                // The label is a string resource id taken from the voucher's text model, and the
                // checkbox's look comes from state.checkboxType; each change sends the new checked
                // value in OnCheckboxClicked.
                Checkbox(
                    uiModel = CheckboxUiModel(
                        text = stringResource(voucherUiModel.voucherTextUiModel.textHeader),
                        type = state.checkboxType
                    ),
                    onCheckedChange = { onEvent(VoucherUiEvent.OnCheckboxClicked(it)) }
                )
                TextButton(onClick = { onEvent(VoucherUiEvent.OnTermsAndConditionsClicked) }) {
                    Text(stringResource(R.string.voucher_terms_link))
                }
                // The button carries no enabled flag here, so every tap sends the activate event,
                // ticked or not.
                Button(onClick = { onEvent(VoucherUiEvent.OnActivateVoucherClicked) }) {
                    Text(stringResource(R.string.voucher_activate))
                }
            }
            ActivationStatus.ACTIVATED -> Text(stringResource(R.string.voucher_activated))
            // The not-activated text is also a resource id from the voucher's text model.
            ActivationStatus.NOT_ACTIVATED -> Text(stringResource(voucherUiModel.voucherTextUiModel.noActiveMessage))
            ActivationStatus.NONE -> Unit
        }
    }
}
