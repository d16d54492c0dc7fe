/*
 * Holds a single composable lambda that draws the terms icon with its localized content
 * description, shared as one instance.
 */
package talterio

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.resource.DrawableIds
import app.resources3.ResourceIds

/**
 * The lambda takes no parameters, so callers cannot set its size or tint.
 */
internal object TermsAndConditionsSingletons {
    
    //region: TermsAndConditionsIcon
    val termsLambda: @Composable () -> Unit = {
        
        Icon(
            painter = painterResource(
                id = DrawableIds.terms_icon,
            ),
            contentDescription = stringResource(
                id = ResourceIds.terms_icon_description,
            ),
        )
        
    }
    //endregion
    
}
