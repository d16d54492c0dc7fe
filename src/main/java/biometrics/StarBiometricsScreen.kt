/*
 * Shows the Star Alliance biometrics information page as a full-screen InformationPage inside a
 * toolbar that has back and feedback buttons, and forwards each click to the callback the caller
 * supplied.
 */
package biometrics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.resources3.ResourceIds
import app.ui.information.HolderType
import app.ui.information.InformationPage
import app.ui.res.StringResolver
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarBackButton
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarFeedbackButton

@Composable
fun StarBiometricsScreen(
    primaryButtonClick: () -> Unit,
    backButtonClick: () -> Unit,
    feedBackButtonClick: () -> Unit,
) {
    // The toolbar needs the resolved text here, while InformationPage receives resource ids and
    // resolves them itself.
    val title = StringResolver.resolve(ResourceIds.starBiometricsTitle)

    // The toolbar does not collapse but its content scrolls; each click lambda is wrapped in
    // remember keyed on its callback, so it stays the same instance across recompositions until
    // the caller passes a different callback.
    GroupAppToolbar(
        title = title,
        isCollapsible = false,
        isScrollable = true,
        toolbarFeedbackButton = {
            val onFeedBackClick = remember(feedBackButtonClick) {
                {
                    feedBackButtonClick()
                }
            }
            ToolbarFeedbackButton(onFeedBackClick)

        },
        toolbarBackButton = {
            val onBackClick = remember(backButtonClick) {
                {
                    backButtonClick()
                }
            }
            ToolbarBackButton(onBackClick)
        },
        pageContent = {
            InformationPage(
                title = ResourceIds.starBiometricsTitle,
                body = ResourceIds.starBiometricsBody,
                image = ResourceIds.starBiometricsImage,
                primaryButtonClicked = remember(primaryButtonClick) {
                    {
                        primaryButtonClick()
                    }
                },
                holderType = HolderType.FULL_SCREEN,
            )
        })
}
