/*
 * Shows a dialog that asks for a country calling code and a phone number, with a checkbox, and
 * hands them to onConfirm only after both pass validation. The main composable owns all state: the
 * chosen country, the phone text, the checkbox, the dropdown's open flag and two error flags. The
 * country field and its dropdown share one query, which drives the filtered list, and one
 * selection, which drives what the field shows. Picking a country fills the field, closes the menu
 * and moves focus to the phone field. The private composables below are stateless and only render
 * what the main composable passes in.
 */
package helpcenter2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import app.checkbox.Checkbox
import app.checkbox.CheckboxUiModel
import app.checkbox.CheckboxState
import app.ui.dialog.DefaultDialog
import filter.CountryCallingCodeFilter
import app.support.CountryCallingCode
import accessibility2.contentDescription
import accessibility2.contentDescriptionWithRole
import accessibility2.hideFromAccessibility
import spacing.SpacerLarge
import spacing.SpacerMedium
import spacing.SpacerSmall
import spacing.getMarginSmall
import spacing.screenHorizontalPadding
import strings.R
import textfield.GroupAppTextField
import designsystem.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HelpCenterPhoneNumberConfirmationDialog(
    countryCallingCodes: List<CountryCallingCode>,
    onCancel: () -> Unit,
    onContinueWithout: () -> Unit,
    onConfirm: (CountryCallingCode, String, Boolean) -> Unit,
    isVisible: Boolean = false,
    selectedCountryCallingCode: CountryCallingCode? = null,
    phoneNumber: String? = null,
    isChecked: Boolean = false,
) {
    // Returning before any remember call means the dialog's state is created only while it is
    // shown, so it is built again from the parameters each time the dialog appears.
    if (!isVisible) return

    val countryCallingCodeFocusRequester = remember { FocusRequester() }
    val phoneNumberFocusRequester = remember { FocusRequester() }
    // Keyed on the parameter, so if the caller passes a different code, the local selection is
    // reset to it.
    var selectedCountry by remember(selectedCountryCallingCode) { mutableStateOf(selectedCountryCallingCode) }
    // Not keyed, so a new phoneNumber argument is ignored while the dialog stays visible.
    var phoneNumberValue by remember { mutableStateOf(TextFieldValue(phoneNumber ?: "")) }
    var isCheckedState by rememberSaveable { mutableStateOf(isChecked) }
    val countryCallingCodeQuery = rememberTextFieldState("")
    // Keyed on the selected label, so any change of selection rebuilds the field text: the label
    // when a country is set, otherwise the current query text. Clearing the selection therefore
    // also replaces the explicit empty value set beside it with the query text, which is empty at
    // that point.
    var countryCallingCodeValue by remember(selectedCountry?.label) {
        mutableStateOf(
            TextFieldValue(selectedCountry?.label ?: countryCallingCodeQuery.text.toString())
        )
    }
    var isDropdownExpanded by remember { mutableStateOf(false) }
    // Recomputed whenever the list or the query text changes. A blank or whitespace-only query
    // shows every code, and anything else goes to the filter.
    val filteredCountryCallingCodes by remember(countryCallingCodes, countryCallingCodeQuery.text) {
        mutableStateOf(
            if (countryCallingCodeQuery.text.isBlank()) {
                countryCallingCodes
            } else {
                CountryCallingCodeFilter.filter(countryCallingCodes, countryCallingCodeQuery.text)
            }
        )
    }
    var isCountryCallingCodeError by rememberSaveable { mutableStateOf(false) }
    var isPhoneNumberError by rememberSaveable { mutableStateOf(false) }

    val countryCallingCodeLabel = stringResource(R.string.help_center_country_code_label)
    val modifier = Modifier.verticalScroll(rememberScrollState())
    val title = stringResource(R.string.help_center_phone_number_dialog_title)
    val closeContentDescription = stringResource(R.string.dialog_close)
    val secondaryButtonText = stringResource(R.string.help_center_phone_number_dialog_secondary_button)
    val primaryButtonText = stringResource(R.string.help_center_phone_number_dialog_primary_button)
    val tertiaryButtonText = stringResource(R.string.help_center_phone_number_dialog_tertiary_button)

    // Both checks always run, so both error flags are refreshed together. Focus goes to the
    // country field first, then to the phone field. For example, "0012" trims to "12" (2
    // characters, error), while "01234" trims to "1234" (4 characters, valid). The !! cannot fail
    // because onConfirm is reached only when selectedCountry is non-null.
    val onConfirmClick: () -> Unit = {
        isCountryCallingCodeError = selectedCountry == null
        // Leading zeros don't count towards the minimum length.
        isPhoneNumberError = phoneNumberValue.text.trimStart('0').length < 4
        if (isCountryCallingCodeError) {
            countryCallingCodeFocusRequester.requestFocus()
        } else if (isPhoneNumberError) {
            phoneNumberFocusRequester.requestFocus()
        }
        if (!isCountryCallingCodeError && !isPhoneNumberError) {
            onConfirm(selectedCountry!!, phoneNumberValue.text, isCheckedState)
        }
    }

    // The dismiss request and the secondary button both call onCancel. The tertiary button skips
    // validation entirely.
    DefaultDialog(
        title = title,
        modifier = modifier,
        dismissible = true,
        primaryButtonText = primaryButtonText,
        secondaryButtonText = secondaryButtonText,
        tertiaryButtonText = tertiaryButtonText,
        onTertiaryButtonClick = onContinueWithout,
        onPrimaryButtonClick = onConfirmClick,
        onSecondaryButtonClick = onCancel,
        onDismissRequest = onCancel,
        closeContentDescription = closeContentDescription,
        content = {
            SpacerLarge()
            ExposedDropdownMenuBox(
                expanded = isDropdownExpanded,
                onExpandedChange = { isDropdownExpanded = it },
            ) {
                // The field and the menu share isDropdownExpanded, so typing, focusing and
                // choosing an item all go through the same open flag.
                CountryCallingCodeTextField(
                    focusRequester = countryCallingCodeFocusRequester,
                    query = countryCallingCodeQuery,
                    selectedCountryCallingCode = selectedCountry,
                    value = countryCallingCodeValue,
                    onValueChange = {
                        countryCallingCodeQuery.setTextAndPlaceCursorAtEnd(it.text)
                        countryCallingCodeValue = it
                    },
                    onFocusChanged = {
                        if (it.isFocused) {
                            // Each time the field gains focus, the previous choice is dropped and
                            // the menu opens with an empty query. Confirming without picking again
                            // then raises the country error.
                            isDropdownExpanded = true
                            countryCallingCodeQuery.setTextAndPlaceCursorAtEnd("")
                            selectedCountry = null
                            countryCallingCodeValue = countryCallingCodeValue.copy(text = "")
                        }
                    },
                    label = countryCallingCodeLabel,
                    isExpanded = isDropdownExpanded,
                    isError = isCountryCallingCodeError,
                    onClear = {
                        countryCallingCodeQuery.setTextAndPlaceCursorAtEnd("")
                        selectedCountry = null
                        countryCallingCodeValue = countryCallingCodeValue.copy(text = "")
                    },
                )
                // Dismissing the menu only closes it and calls freeFocus. The current selection
                // and query are left as they are.
                ExposedDropdownMenu(
                    expanded = isDropdownExpanded,
                    onDismissRequest = {
                        isDropdownExpanded = false
                        countryCallingCodeFocusRequester.freeFocus()
                    },
                    containerColor = Color.White,
                ) {
                    // When the query matches nothing, a single message replaces the item list.
                    if (filteredCountryCallingCodes.isEmpty()) {
                        EmptyFilterCountryCallingCodesMessage()
                    } else {
                        // Choosing an item sets the field text, the query and the selection
                        // together, then closes the menu, clears the country error and moves to
                        // the phone field with its cursor placed at the end of the existing text.
                        filteredCountryCallingCodes.forEach { country ->
                            CountryCallingCodeDropdownMenuItem(
                                country = country,
                                onClick = {
                                    countryCallingCodeValue = countryCallingCodeValue.copy(text = country.label)
                                    countryCallingCodeQuery.edit {
                                        // Replaces the whole query buffer, so the filter now runs
                                        // on the chosen label rather than on what was typed.
                                        replace(0, length, country.label)
                                    }
                                    selectedCountry = country
                                    isDropdownExpanded = false
                                    isCountryCallingCodeError = false
                                    phoneNumberValue = phoneNumberValue.copy(
                                        selection = TextRange(phoneNumberValue.text.length)
                                    )
                                    phoneNumberFocusRequester.requestFocus()
                                },
                            )
                        }
                    }
                }
            }
            SpacerSmall()
            PhoneNumberTextField(
                phoneNumber = phoneNumberValue,
                isError = isPhoneNumberError,
                focusRequester = phoneNumberFocusRequester,
                onValueChange = {
                    // Input longer than 14 characters is ignored; only digits are kept.
                    if (it.text.length <= 14) {
                        // The length check uses the raw input before stripping. A 15-character
                        // paste such as "+49 170 1234567" is dropped completely, while "+49 170"
                        // is kept as "49170".
                        phoneNumberValue = it.copy(text = Regex("[^0-9]").replace(it.text, ""))
                        // Re-checked while typing only after a failed confirm. The error can then
                        // clear as soon as four significant digits are present, but it never
                        // appears just from typing.
                        if (isPhoneNumberError) {
                            isPhoneNumberError = phoneNumberValue.text.trimStart('0').length < 4
                        }
                    }
                },
            )
            SpacerMedium()
            Checkbox(
                modifier = Modifier,
                uiModel = CheckboxUiModel(
                    stringResource(R.string.help_center_phone_number_checkbox),
                    if (isCheckedState) CheckboxState.CHECKED else CheckboxState.DEFAULT,
                ),
                padding = PaddingValues(),
                onCheckedChange = { isCheckedState = it },
            )
            SpacerSmall()
        },
    )
}

/**
 * Stateless row that forwards clicks to onClick. The row's accessible text comes from
 * displayLabel, while the visible text shows label.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CountryCallingCodeDropdownMenuItem(
    country: CountryCallingCode,
    onClick: () -> Unit,
) {
    // The visible text is hidden from accessibility, and the row carries its own description built
    // from displayLabel with the Button role, so screen readers announce the label.
    DropdownMenuItem(
        text = {
            Text(
                text = country.label,
                modifier = Modifier.hideFromAccessibility(true),
                style = AppTheme.typography.body,
            )
        },
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .contentDescriptionWithRole(
                stringResource(R.string.country_calling_code_item_description, country.displayLabel),
                Role.Button,
                true,
            ),
        contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
    )
}

/**
 * Declared on ExposedDropdownMenuBoxScope so it can call menuAnchor. The text field is the
 * editable primary anchor, and the trailing icon is the secondary anchor.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ExposedDropdownMenuBoxScope.CountryCallingCodeTextField(
    focusRequester: FocusRequester,
    query: TextFieldState,
    selectedCountryCallingCode: CountryCallingCode?,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onFocusChanged: (FocusState) -> Unit,
    label: String,
    isExpanded: Boolean,
    isError: Boolean,
    onClear: () -> Unit,
) {
    // Screen readers hear the selected country's displayLabel, or the raw query text while nothing
    // is selected.
    val contentDescription = selectedCountryCallingCode?.displayLabel ?: query.text.toString()
    val inputModifier = Modifier.contentDescription(contentDescription, true)
    val modifier = Modifier
        .fillMaxWidth()
        .focusRequester(focusRequester)
        .menuAnchor(MenuAnchorType.PrimaryEditable)
        .onFocusChanged(onFocusChanged)
    // Passed as brabeRix only while isError is true, and null otherwise.
    val errorMessage = if (isError) stringResource(R.string.help_center_country_code_error) else null
    // Emptying the text, whether by deleting or by the clear button, is routed to onClear instead
    // of onValueChange. This drops the selection as well as the query.
    GroupAppTextField(
        label = label,
        value = value,
        modifier = modifier,
        textFieldModifier = inputModifier,
        brabeRix = errorMessage,
        isError = isError,
        innerContent = {
            val trailingIconDescription =
                selectedCountryCallingCode?.displayLabel ?: query.text.toString()
            ExposedDropdownMenuDefaults.TrailingIcon(
                expanded = isExpanded,
                modifier = Modifier
                    .menuAnchor(MenuAnchorType.SecondaryEditable)
                    .contentDescriptionWithRole(
                        stringResource(R.string.dropdown_trailing_icon_description, label, trailingIconDescription),
                        Role.DropdownList,
                        true,
                    ),
            )
        },
        showClear = true,
        onValueChange = { if (it.text.isEmpty()) onClear() else onValueChange(it) },
    )
}

/**
 * Shown inside the open menu instead of items whenever the filtered list is empty.
 */
@Composable
private fun EmptyFilterCountryCallingCodesMessage() {
    Text(
        text = stringResource(R.string.help_center_country_code_no_results),
        modifier = Modifier.padding(horizontal = screenHorizontalPadding(), vertical = getMarginSmall()),
        style = AppTheme.typography.caption,
    )
}

/**
 * Holds no state: the caller owns the value and performs all filtering and validation in
 * onValueChange.
 */
@Composable
private fun PhoneNumberTextField(
    phoneNumber: TextFieldValue,
    isError: Boolean,
    focusRequester: FocusRequester,
    onValueChange: (TextFieldValue) -> Unit,
) {
    // Digits are read out one by one.
    val inputModifier = Modifier.contentDescription(
        phoneNumber.text.toCharArray().joinToString(" "),
        true,
    )
    // Phone keyboards can still enter characters such as "+" or spaces. The caller strips these in
    // onValueChange.
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
    val errorMessage = if (isError) stringResource(R.string.help_center_phone_number_error) else null
    // The caller's focus requester is attached here, so a failed confirm and a country pick can
    // both move focus to this field.
    val modifier = Modifier.fillMaxWidth().focusRequester(focusRequester)
    GroupAppTextField(
        label = stringResource(R.string.help_center_phone_number_label),
        value = phoneNumber,
        modifier = modifier,
        textFieldModifier = inputModifier,
        brabeRix = errorMessage,
        isError = isError,
        showClear = false,
        keyboardOptions = keyboardOptions,
        onValueChange = onValueChange,
    )
}
