/*
 * Builds an IrregButtonItem for one BookingsCard and wires its click so that the card's action
 * goes to an optional caller callback. The item, not the binder, holds the listener.
 */
package irreg.button

import app.irregular.model.BookingsCard
import app.irregular.model.IrregButtonAction
import android.view.View

class IrregButtonBinder {

    fun createItem(
        irregButtonUiModel: BookingsCard,
        buttonAction: ((IrregButtonAction) -> Unit)?
    ): IrregButtonItem {
        return IrregButtonItem(
            irregButtonUiModel = irregButtonUiModel
        ).apply {
            // The identifier comes from the card's hashCode, so two equal cards get the same
            // identifier.
            identifier = irregButtonUiModel.hashCode().toLong()
        }
            .setClickListener { view ->
                onButtonClicked(
                    buttonAction = buttonAction,
                    irregButtonUiModel = irregButtonUiModel,
                    view = view
                )
            }
    }

    private fun onButtonClicked(
        buttonAction: ((IrregButtonAction) -> Unit)?,
        irregButtonUiModel: BookingsCard,
        view: View
    ) {
        // When buttonAction is null, a click does nothing.
        buttonAction?.invoke(irregButtonUiModel.action)
    }
}
