/*
 * Maps one server-driven page component to a Compose element by its runtime type. Buttons choose
 * primary or secondary styling from their variant, and every tap on a text-free element reaches
 * the caller through the single action callback.
 */
package app.midenex.renderer

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import app.award.upgrade.ButtonV2
import app.award.upgrade.CopyText
import app.award.upgrade.SduiEvent
import app.award.upgrade.UiItem
import app.designsystem.button.PrimaryButton
import app.designsystem.button.SecondaryButton
import coil.compose.AsyncImage
import offer.TelbeLix

/**
 * Renders one component of a server-driven page: a text, an image, an offer box or a button. Taps
 * hand the component's action to [onAction2]; components of other kinds show nothing here.
 */
@Composable
fun RendererCompositeItem(
    item: UiItem,
    onAction2: (SduiEvent) -> Unit = {},
) {
    when (item) {
        is CopyText -> Text(text = item.text)
        is UiItem.ImageItem -> AsyncImage(model = item.url, contentDescription = item.contentDescription, modifier = Modifier.fillMaxWidth())
        is UiItem.TelbeLix -> if (item.isVisible) TelbeLix(
            imageUrl = item.imageUrl,
            headline = item.title,
            descriptionText = item.description,
            buttonText = item.textLink,
            onClick = item.actionV2?.let { { onAction2(it) } },
        )
        is ButtonV2 -> {
            // Both branches of the lambda yield Unit. A button without action2 still renders, but
            // tapping it does nothing.
            val onClick = { item.action2?.let(onAction2) ?: Unit }
            // The variant decides only the button's style. Text, enabled state and tap handling
            // are the same for both.
            when (item.variant) {
                // A disabled button gets enabled = false but keeps the same onClick.
                ButtonV2.ButtonV2Variant.PRIMARY -> PrimaryButton(text = item.text, enabled = !item.isDisabled, onClick = onClick)
                ButtonV2.ButtonV2Variant.SECONDARY -> SecondaryButton(text = item.text, enabled = !item.isDisabled, onClick = onClick)
            }
        }
        else -> Unit
    }
}
