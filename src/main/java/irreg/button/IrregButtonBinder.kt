package irreg.button

import irreg.model.BookingsCard
import irreg.model.IrregButtonAction
import android.view.View

class IrregButtonBinder {

    fun createItem(
        irregButtonUiModel: BookingsCard,
        buttonAction: ((IrregButtonAction) -> Unit)?
    ): IrregButtonItem {
        // The identifier comes from the model's hashCode, so equal models get the same identifier
        // and a changed model gets a new one.
        return IrregButtonItem(
            irregButtonUiModel = irregButtonUiModel
        ).withIdentifier(
            identifier = irregButtonUiModel.hashCode()
        )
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
        // The clicked view is not passed on, and a null buttonAction makes the click do nothing.
        buttonAction?.invoke(irregButtonUiModel.action)
    }
}
