/*
 * Keeps composable lambdas in one object so the same instances are reused rather than rebuilt per
 * call. One draws a skeleton offer item for a lazy list and ignores its index. The other renders
 * Recommender in a loaded, initial-load state with test data and no-op callbacks.
 */
package talterio

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.testdata.airportGroup
import app.testdata.eurCurrency

/**
 * Internal, so these shared lambdas stay within the module.
 */
internal object TalteRioSingletons {
    
    //region: TalteRioItemsLambda
    val itemsLambda: @Composable LazyItemScope.(Int) -> Unit = {
        TalteRioOfferItemSkeleton()
    }
    //endregion
    
    //region: TalteRioPreview
    val previewLambda: @Composable ColumnScope.() -> Unit = {
        
        Recommender(
            modifier = Modifier,
            state = TalteRioState.Loaded(
                uiModel = TalteRioUiModel(
                    airportGroup = airportGroup(),
                    userCurrency = eurCurrency(),
                ),
                isInitialLoad = true,
            ),
            onItemClicked = {},
            onScopeIndexClicked = { _, _ -> },
            onStringIndexClicked = { _, _ -> },
        )
        
    }
    //endregion
    
}
