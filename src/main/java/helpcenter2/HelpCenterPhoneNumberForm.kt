package helpcenter2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.customerservice.state.PhoneNumberConfirmationDialogData
import com.ixlelia.lhgroupapp.customerService.CustomerServiceEvent
import filter.CountryCallingCodeFilter
import strings.R

/**
 * The smart-IVR phone-number confirmation of the help centre, shown in the page in place of the list (the
 * design-system dialog, HelpCenterPhoneNumberConfirmationDialog, is not in the build): the country calling code,
 * typed to narrow the list and then picked; the number, digits only and at most 14; the call-recording consent.
 * Confirming needs a country and at least four digits besides leading zeros; the call can also go ahead without
 * the number, or be cancelled.
 */
@Composable
internal fun HelpCenterPhoneNumberForm(data: PhoneNumberConfirmationDialogData, onEvent: (CustomerServiceEvent) -> Unit) {
    var country by remember(data) { mutableStateOf(data.countryCallingCode) }
    var query by remember(data) { mutableStateOf("") }
    var number by remember(data) { mutableStateOf(data.phoneNumber.orEmpty()) }
    var consent by remember(data) { mutableStateOf(data.isConsent) }
    var countryError by remember(data) { mutableStateOf(false) }
    var numberError by remember(data) { mutableStateOf(false) }
    Column(modifier = Modifier.padding(16.dp)) {
        Text(text = stringResource(R.string.help_center_phone_number_dialog_title), fontWeight = FontWeight.Bold)
        OutlinedTextField(
            value = country?.label ?: query,
            onValueChange = { country = null; query = it },
            label = { Text(text = stringResource(R.string.help_center_country_code_label)) },
            isError = countryError,
            modifier = Modifier.fillMaxWidth(),
        )
        if (country == null && query.isNotBlank()) {
            val matches = CountryCallingCodeFilter.filter(data.countryCallingCodes, query)
            if (matches.isEmpty()) Text(text = stringResource(R.string.help_center_country_code_no_results))
            matches.take(5).forEach { code ->
                Text(
                    text = code.label,
                    modifier = Modifier.fillMaxWidth().clickable { country = code; countryError = false }.padding(8.dp),
                )
            }
        }
        if (countryError) Text(text = stringResource(R.string.help_center_country_code_error))
        OutlinedTextField(
            value = number,
            onValueChange = { if (it.length <= 14) number = it.filter(Char::isDigit) },
            label = { Text(text = stringResource(R.string.help_center_phone_number_label)) },
            isError = numberError,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            modifier = Modifier.fillMaxWidth(),
        )
        if (numberError) Text(text = stringResource(R.string.help_center_phone_number_error))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.toggleable(value = consent, role = Role.Checkbox) { consent = it },
        ) {
            Checkbox(checked = consent, onCheckedChange = null)
            Text(text = stringResource(R.string.help_center_phone_number_checkbox))
        }
        TextButton(onClick = {
            countryError = country == null
            numberError = number.trimStart('0').length < 4
            val picked = country
            if (picked != null && !numberError) {
                onEvent(CustomerServiceEvent.OnConfirmPhoneNumberConfirmationDialog(picked, number, consent))
            }
        }) { Text(text = stringResource(R.string.help_center_phone_number_dialog_primary_button)) }
        TextButton(onClick = { onEvent(CustomerServiceEvent.OnContinueWithoutPhoneNumberConfirmationDialog) }) {
            Text(text = stringResource(R.string.help_center_phone_number_dialog_tertiary_button))
        }
        TextButton(onClick = { onEvent(CustomerServiceEvent.OnClosePhoneNumberConfirmationDialog) }) {
            Text(text = stringResource(R.string.help_center_phone_number_dialog_secondary_button))
        }
    }
}
