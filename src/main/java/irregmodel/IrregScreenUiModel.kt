package irregmodel

import app.irregular.model.CardModel
import app.irregular.model.ScreenModel
import app.irregular.ui.IrregSolutionUiModel
import app.irregular.ui.IrregularUiModel
import app.irregularity.content.ContentUiModel
import app.scenario.ui.ScenarioUiModel
import homemodel.HomeUiModel

/** The irregularity screen's content: its title and each section's model. */
data class IrregScreenUiModel(
    val title: CardModel,
    val affectedItems: IrregularUiModel,
    val rebookItems: ContentUiModel,
    val solutionItems: IrregSolutionUiModel,
    val moreInfoItems: ScenarioUiModel,
    val otherOptionsItems: ScreenModel,
    val refundItems: HomeUiModel,
)
