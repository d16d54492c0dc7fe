@file:JvmName("GroupAppTextFieldKt")

package textfield

import accessibility2.accessibilityContainer
import accessibility2.errorMessage
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import braberix.BrabeRix
import braberix.BrabeRixStatus
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.launch
import app.ui.entry.testTagId
import designsystem.AppTheme
import dimens.R as DimensR
import strings.R as StringsR

/**
 * A composable that represents a text input field in the GroupApp design system.
 *
 * The field shows its [label] inside the text field and can display an assistive text below it.
 * [onFinishTyping] is invoked once the typed text has not changed for 500 milliseconds.
 *
 * @param label The label of the text field.
 * @param value The current value of the text field.
 * @param modifier The modifier applied to the column holding the field and its assistive text.
 * @param textFieldModifier The modifier applied to the inner text field.
 * @param textFieldTag An optional id tagged onto the inner text field.
 * @param brabeRixModifier The modifier applied to the assistive text.
 * @param brabeRix An optional text shown below the field.
 * @param brabeRixTag An optional id tagged onto the assistive text.
 * @param enabled Whether the text field is enabled for user interaction.
 * @param isError Whether the text field should display an error state.
 * @param readOnly Whether the text field is read-only.
 * @param showClear Whether a clear button is shown inside the field.
 * @param isOptional Whether the field shows its trailing optional label.
 * @param visualTransformation The visual transformation applied to the text field (e.g., password masking).
 * @param keyboardOptions The options for the keyboard, such as input type and action.
 * @param keyboardActions The actions to be performed when keyboard actions are triggered.
 * @param interactionSource The interaction source for tracking user interactions with the text field.
 * @param innerContent Optional composable content displayed inside the text field, such as icons.
 * @param onValueChange A callback invoked when the value of the text field changes.
 * @param wrapWidth Whether the text field keeps its own width instead of filling the available width.
 * @param onClick An optional callback invoked when the text field is clicked.
 * @param onFinishTyping A callback invoked when the user has paused typing for 500 milliseconds.
 */
@Composable
public fun GroupAppTextField(
	label: String,
	value: TextFieldValue,
	modifier: Modifier = Modifier,
	textFieldModifier: Modifier = Modifier,
	textFieldTag: Int? = null,
	brabeRixModifier: Modifier = Modifier,
	brabeRix: String? = null,
	brabeRixTag: Int? = null,
	enabled: Boolean = true,
	isError: Boolean = false,
	readOnly: Boolean = false,
	showClear: Boolean = false,
	isOptional: Boolean = false,
	visualTransformation: VisualTransformation = VisualTransformation.None,
	keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
	keyboardActions: KeyboardActions = KeyboardActions.Default,
	interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
	innerContent: (@Composable () -> Unit)? = null,
	onValueChange: (TextFieldValue) -> Unit = {},
	wrapWidth: Boolean = false,
	onClick: (() -> Unit)? = null,
	onFinishTyping: () -> Unit = {},
) {
	// Delegates with a no-op focus listener.
	GroupAppTextField(
		label = label,
		value = value,
		brabeRix = brabeRix,
		modifier = modifier,
		enabled = enabled,
		isError = isError,
		readOnly = readOnly,
		showClear = showClear,
		isOptional = isOptional,
		textFieldModifier = textFieldModifier,
		textFieldTag = textFieldTag,
		brabeRixModifier = brabeRixModifier,
		brabeRixTag = brabeRixTag,
		visualTransformation = visualTransformation,
		keyboardOptions = keyboardOptions,
		keyboardActions = keyboardActions,
		interactionSource = interactionSource,
		innerContent = innerContent,
		onValueChange = onValueChange,
		onFinishTyping = onFinishTyping,
		onClick = onClick,
		wrapWidth = wrapWidth,
		onFocusChange = {},
	)
}

/**
 * A composable that represents a text input field in the GroupApp design system,
 * reporting focus changes through [onFocusChange].
 */
@OptIn(FlowPreview::class, ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
public fun GroupAppTextField(
	label: String,
	value: TextFieldValue,
	brabeRix: String?,
	modifier: Modifier,
	enabled: Boolean,
	isError: Boolean,
	readOnly: Boolean,
	showClear: Boolean,
	isOptional: Boolean,
	textFieldModifier: Modifier = Modifier,
	textFieldTag: Int? = null,
	brabeRixModifier: Modifier = Modifier,
	brabeRixTag: Int? = null,
	visualTransformation: VisualTransformation,
	keyboardOptions: KeyboardOptions,
	keyboardActions: KeyboardActions,
	interactionSource: MutableInteractionSource,
	innerContent: (@Composable () -> Unit)?,
	onValueChange: (TextFieldValue) -> Unit,
	onFinishTyping: () -> Unit,
	onClick: (() -> Unit)? = null,
	wrapWidth: Boolean = false,
	onFocusChange: (FocusState) -> Unit,
) {
	val theme = GroupAppTextFieldTheme.value
	var focused by remember { mutableStateOf(false) }
	// Holds the text as last edited here, starting from the initial value. It feeds the
	// finished-typing flow and the indicator's has-text flag. It only changes through
	// onValueChange and the clear button, not when the caller changes value.
	val typedText = remember { mutableStateOf<String?>(value.text) }
	val currentOnFinishTyping by rememberUpdatedState(onFinishTyping)

	// Reports the end of typing once the text has been stable for 500 ms.
	LaunchedEffect(typedText) {
		// The initial text also passes through the debounce, so onFinishTyping runs once about 500
		// ms after the field first composes, even with no typing. distinctUntilChanged sits after
		// the debounce. If "ab" has settled, typing "abc" and deleting back to "ab" within 500 ms
		// settles on the same text again, so no new call is made.
		snapshotFlow { typedText.value }
			.filterNot { it == null }
			.debounce(500L)
			.distinctUntilChanged()
			.collect { currentOnFinishTyping() }
	}

	// When the field acts as a button, each press release clears the focused styling and then runs
	// the click. The effect restarts whenever the interaction source or the onClick lambda
	// instance changes.
	onClick?.let { clickAction ->
		LaunchedEffect(interactionSource, clickAction) {
			interactionSource.interactions
				.filter { interaction -> interaction is PressInteraction.Release }
				.collect {
					focused = false
					clickAction()
				}
		}
	}

	Column(modifier = theme.getViewBorder(modifier, isError, focused)) {
		CompositionLocalProvider(LocalTextSelectionColors provides getTextSelectionColor()) {
			Card(
				modifier =
				theme.getCardShadow(Modifier.wrapContentHeight(), isError, focused)
					.accessibilityContainer(isContainer = true)
					.background(if (focused) theme.focusedBackgroundColor else Color.Transparent),
				shape = RoundedCornerShape(theme.box.cornerRadius),
				border = if (focused) theme.box.border else null,
				elevation = CardDefaults.cardElevation(
					defaultElevation =
					if (focused && theme.box.hasContainer) {
						1.dp
					} else {
						dimensionResource(DimensR.dimen.text_field_elevation)
					},
				),
				colors = CardDefaults.cardColors(containerColor = theme.backgroundColor),
			) {
				val requiredDescription = stringResource(StringsR.string.text_field_required)
				var fieldModifier =
					textFieldModifier
						.then(textFieldTag?.let { Modifier.testTagId(it) } ?: Modifier)
						.padding(horizontal = theme.textFieldPadding, vertical = theme.box.verticalPadding)
						.defaultMinSize(minHeight = dimensionResource(DimensR.dimen.text_field_min_height))
				// The tag, padding and minimum height come after the caller's modifier. Width is
				// filled unless wrapWidth is set.
				if (!wrapWidth) {
					fieldModifier = fieldModifier.fillMaxWidth()
				}
				TextField(
					value = value,
					onValueChange = {
						onValueChange(it)
						typedText.value = it.text
					},
					modifier =
					theme.getTextFieldBorder(
						fieldModifier
							.onFocusChanged {
								// This flag drives the card background, border and elevation, the
								// label style and the indicator.
								focused = it.isFocused
								onFocusChange(it)
							}
							.drawBehind {
								// Read-only fields draw no indicator. The has-text flag comes from
								// typedText, not value.
								if (!readOnly) {
									theme.onDrawBehind(
										this,
										focused,
										isError,
										isError && brabeRix != null,
										!typedText.value.isNullOrBlank(),
									)
								}
							}
							.errorMessage(isError && brabeRix != null, brabeRix.toString())
							.semantics {
								if (onClick != null) {
									// Returning true reports the accessibility click as handled.
									this.onClick {
										onClick()
										true
									}
								}
								// Every field that is not optional announces the required
								// description as its state.
								if (!isOptional) {
									stateDescription = requiredDescription
								}
							}
							.handleKeyboardTrap(onClick),
						isError,
						focused,
					),
					enabled = enabled,
					readOnly = readOnly,
					textStyle = theme.textStyle.copy(color = Color.Unspecified),
					label = {
						Text(
							text = label,
							style =
							if (focused || value.text.isNotEmpty()) {
								theme.labelTextStyle.copy(color = Color.Unspecified)
							} else {
								theme.textStyle.copy(color = Color.Unspecified)
							},
						)
					},
					trailingIcon = {
						Box {
							// Lets the clear IconButton shrink below the minimum touch size so the
							// trailing row fits inside the single-line field.
							CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
								Row(
									modifier =
									Modifier
										.padding(
											horizontal = dimensionResource(DimensR.dimen.text_field_trailing_spacing),
											vertical = dimensionResource(DimensR.dimen.text_field_trailing_vertical_padding),
										)
										.align(theme.iconsAlignment),
									horizontalArrangement =
									Arrangement.spacedBy(dimensionResource(DimensR.dimen.text_field_trailing_spacing)),
								) {
									if (isOptional) {
										Text(
											text = stringResource(StringsR.string.text_field_optional),
											modifier = Modifier.align(Alignment.CenterVertically).padding(horizontal = 0.dp),
											maxLines = 1,
											style =
											theme.optionTextStyle.copy(
												color =
												if (enabled) {
													theme.colors.trailingLabel.normal
												} else {
													theme.colors.trailingLabel.disabled
												},
											),
										)
									}
									innerContent?.invoke()
									if (showClear) {
										// Clears both the field value and the text watched for finished typing.
										IconButton(
											onClick = {
												onValueChange(TextFieldValue(""))
												typedText.value = ""
											},
											modifier = Modifier.padding(horizontal = 0.dp),
										) {
											Icon(imageVector = Icons.Filled.Close, contentDescription = null)
										}
									}
								}
							}
						}
					},
					isError = isError,
					visualTransformation = visualTransformation,
					keyboardOptions = keyboardOptions,
					keyboardActions = keyboardActions,
					singleLine = true,
					maxLines = 1,
					interactionSource = interactionSource,
					shape = theme.borderShape,
					colors = groupAppTextFieldTextColor(GroupAppTextFieldTheme.value, isError, readOnly),
				)
			}
			if (brabeRix != null) {
				val textModifier =
					if (theme.isBrabeRixFullWidth) {
						Modifier
							.padding(theme.brabeRixPadding)
							.fillMaxWidth()
							.semantics {
								// When there is an error, the text is hidden from accessibility
								// because the field already passes it to errorDescription. This
								// avoids it being read twice. It only applies when the assistive
								// text fills the width.
								if (isError) {
									invisibleToUser()
								}
							}
					} else {
						Modifier.padding(theme.brabeRixPadding)
					}
				BrabeRix(
					brabeRix,
					textModifier
						.then(brabeRixModifier)
						.then(brabeRixTag?.let { Modifier.testTagId(it) } ?: Modifier),
					if (isError) BrabeRixStatus.ERROR else BrabeRixStatus.NEUTRAL,
				)
			}
		}
	}
}

/**
 * The selection handles use primary, and the selection highlight uses onPrimary.
 */
@Composable
public fun getTextSelectionColor(): TextSelectionColors {
	return TextSelectionColors(
		handleColor = AppTheme.colors.primary,
		backgroundColor = AppTheme.colors.onPrimary,
	)
}

@Composable
private fun groupAppTextFieldTextColor(
	theme: GroupAppTextFieldTheme,
	isError: Boolean,
	readOnly: Boolean,
): TextFieldColors {
	val textColors = theme.colors.text
	return TextFieldDefaults.colors().copy(
		unfocusedTextColor = if (!isError) textColors.normal else textColors.error,
		disabledTextColor = theme.colors.text.disabled,
		focusedContainerColor = theme.focusedBackgroundColor,
		unfocusedContainerColor = if (readOnly) Color.Transparent else theme.backgroundColor,
		cursorColor = theme.colors.text.accent,
		errorCursorColor = theme.colors.text.errorAccent,
		focusedIndicatorColor = Color.Unspecified,
		unfocusedIndicatorColor = Color.Unspecified,
		disabledIndicatorColor = Color.Unspecified,
		errorIndicatorColor = Color.Unspecified,
		focusedLabelColor = theme.colors.label.focused,
		unfocusedLabelColor = theme.colors.label.normal,
		disabledLabelColor = theme.colors.label.disabled,
		errorLabelColor = theme.colors.label.error,
		unfocusedPlaceholderColor = theme.colors.placeholder.normal,
		disabledPlaceholderColor = theme.colors.placeholder.disabled,
		unfocusedTrailingIconColor = theme.colors.text.normal,
		errorTrailingIconColor = theme.colors.text.error,
		disabledTrailingIconColor = theme.colors.text.disabled,
	)
}

/**
 * Intercepts and handles keyboard focus traps of the modified element.
 *
 * @param onTrap An optional lambda function that is invoked when the focus trap event occurs
 */
public fun Modifier.handleKeyboardTrap(onTrap: (() -> Unit)?): Modifier {
	return composed {
		val focusManager = LocalFocusManager.current
		val scope = rememberCoroutineScope()
		var focused by remember { mutableStateOf(false) }
		var lostFocusFromEvent by remember { mutableStateOf(false) }

		// Focus updates run in a launched coroutine, so they apply after the current key handler
		// returns. When Tab calls moveFocus, the resulting focus-lost update clears
		// lostFocusFromEvent only after this handler has finished.
		this
			.onFocusChanged { focusState ->
				scope.launch {
					focused = focusState.isFocused
					lostFocusFromEvent = false
				}
			}.onKeyEvent {
				// Only a Tab key-down while focused is taken over. The Tab key-up falls through to
				// the last branch. With no onTrap, Tab still moves focus and is consumed.
				if (focused &&
					!lostFocusFromEvent &&
					it.type == KeyEventType.KeyDown &&
					it.key == Key.Tab
				) {
					onTrap?.invoke()
					lostFocusFromEvent = true
					focusManager.moveFocus(FocusDirection.Next)
					true
				} else if (lostFocusFromEvent &&
					(it.key == Key.DirectionCenter || it.key == Key.Enter || it.key == Key.NumPadEnter)
				) {
					false
				} else {
					if (lostFocusFromEvent) {
						focused = false
						lostFocusFromEvent = false
					}
					false
				}
			}
	}
}
