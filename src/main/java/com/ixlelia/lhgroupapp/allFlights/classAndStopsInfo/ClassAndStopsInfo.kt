/*
 * Renders a flight's membership badge, travel class and stop details in one ConstraintLayout, and
 * builds a single spoken description for the whole block. ClassAndStops first checks whether a
 * department code exists, builds the description from the same model and flag, and then lays out
 * the class column plus one of two stop branches. When stopsCount is above zero it shows a count
 * and details line; otherwise it shows an icon, the stops label and, if present, the code.
 * Positioning is delegated to the constraint lambda classes, some of which take the
 * department-code flag.
 */
package com.ixlelia.lhgroupapp.allFlights.classAndStopsInfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

import components.MembershipBadge
import components.TravelClassLabel

import app.resource.DimenIds

import resources.Plurals
import resources.Strings

import testids.AllFlightsTestIds

import designsystem.AppTheme

import uikit.quantityStringResource
import uikit.testTag

import uimodel.ClassAndStopsUiModel

import utils.isNotNull

/***
 * Shows the membership status and travel class of a flight together with its stops information.
 * Without stops, an icon and the stops label are shown, optionally followed by the department code.
 *
 * @param classAndStopsUiModel the data to display
 */
@Composable
fun ClassAndStops(classAndStopsUiModel: ClassAndStopsUiModel) {
    // The flag only changes the zero-stops branch: it adds the code line, drops vertical centring
    // and picks the description variant.
    val shouldShowDepartmentCode = isNotNull(classAndStopsUiModel.departmentCode)
    // Built from the same flag as the layout, so the spoken text mentions the code exactly when it
    // is shown.
    val description = getContentDescription(
        classAndStopsUiModel = classAndStopsUiModel,
        shouldShowDepartmentCode = shouldShowDepartmentCode
    )

    ConstraintLayout(
        modifier =
        Modifier
            .padding(horizontal = dimensionResource(id = DimenIds.defaultPadding))
            .padding(
                top = dimensionResource(id = DimenIds.defaultPadding),
                bottom = dimensionResource(id = DimenIds.bottomPadding)
            )
            .fillMaxWidth()
            .wrapContentHeight()
            .semantics(mergeDescendants = true) {
                contentDescription = description
            }
    ) {
        // The class column gets no constraint reference, so it sits at the layout's default top
        // start while the stop texts are pinned to the end.
        ShowClassAndStatusForADay(uiModel = classAndStopsUiModel)
        // Zero or any negative count falls through to the label branch.
        if (classAndStopsUiModel.stopsCount > 0) {
            val (stopsCount, stopsInfo) = createRefs()
            // The count both selects the plural form and fills the format argument, so 2 picks the
            // form for 2 and shows the number 2.
            Text(
                text = quantityStringResource(
                    Plurals.stopsCount,
                    classAndStopsUiModel.stopsCount,
                    classAndStopsUiModel.stopsCount
                ),
                modifier = Modifier
                    .constrainAs(stopsCount, ConstrainToParent)
                    .testTag(AllFlightsTestIds.STOPS_COUNT),
                style = AppTheme.typography.primary
            )
            // The details line sits directly under the count, with no gap, sharing the same end
            // edge.
            Text(
                text = classAndStopsUiModel.stopsInfo,
                modifier = Modifier.constrainAs(stopsInfo, ConstrainBelowReference(stopsCount)),
                style = AppTheme.typography.secondary
            )
        } else {
            val (icon, stops, departmentCode) = createRefs()
            // The icon has no description of its own because the merged block description covers
            // it. It sits 4dp before the label and is centred only when no code line is shown.
            Icon(
                painter = painterResource(id = classAndStopsUiModel.iconRes),
                contentDescription = null,
                modifier = Modifier.constrainAs(icon, ConstrainBelowWithMargin(stops, shouldShowDepartmentCode)),
                tint = Color.Unspecified
            )
            // With a code shown, the label has no vertical link, so it stays at the top and leaves
            // room for the code line below it.
            Text(
                text = classAndStopsUiModel.stopsLabel,
                modifier = Modifier.constrainAs(stops, ConstrainTopToParent(shouldShowDepartmentCode)),
                style = AppTheme.typography.primary
            )
            if (shouldShowDepartmentCode) {
                // For example, a code X is shown as "(X)", 2dp under the label.
                Text(
                    text = "(${classAndStopsUiModel.departmentCode})",
                    modifier = Modifier.constrainAs(departmentCode, ConstrainBelowWithSmallMargin(stops)),
                    style = AppTheme.typography.secondary
                )
            }
        }
    }
}

@Composable
private fun ShowClassAndStatusForADay(
    uiModel: ClassAndStopsUiModel
) {
    Column {
        // This modifier is applied only to the badge, giving a 4dp gap before the class label. The
        // badge and the label share one test tag.
        val membershipBadgePadding = Modifier
            .testTag(AllFlightsTestIds.CLASS_AND_STATUS)
            .padding(bottom = 4.dp)
        // NONE hides the badge entirely, and every other status shows it.
        if (uiModel.membershipStatus != MembershipStatus.NONE) {
            MembershipBadge(
                status = uiModel.membershipStatus,
                modifier = membershipBadgePadding
            )
        }
        TravelClassLabel(
            travelClass = uiModel.travelClass,
            modifier = Modifier.testTag(AllFlightsTestIds.CLASS_AND_STATUS)
        )
    }
}

/**
 * Returns up to two sentences joined by one space: an optional status sentence, then a class and
 * stops sentence chosen from three cases.
 */
@Composable
private fun getContentDescription(classAndStopsUiModel: ClassAndStopsUiModel, shouldShowDepartmentCode: Boolean): String {
    // Only SEN and FTL are announced
    val fullStatus = classAndStopsUiModel.membershipStatus.let { status ->
        if (status == MembershipStatus.SEN || status == MembershipStatus.FTL) {
            status
        } else {
            null
        }
    }
    // Statuses other than those two skip the lookup and become null, which listOfNotNull later
    // drops.
    val statusTxt = fullStatus?.let { status ->
        stringResource(id = Strings.membershipStatusDescription, status.toDescriptionName())
    }

    // With stops, the department code is left out even if it is non-null, matching the layout,
    // which does not show it in that branch.
    val departCodeText = if (classAndStopsUiModel.stopsCount > 0) {
        pluralStringResource(
            id = Plurals.stopsCountDescription,
            count = classAndStopsUiModel.stopsCount,
            classAndStopsUiModel.travelClass.displayName,
            classAndStopsUiModel.stopsCount
        )
    } else if (shouldShowDepartmentCode) {
        // The !! relies on shouldShowDepartmentCode having come from the non-null check on this
        // same field.
        stringResource(
            id = Strings.classAndStopsWithDepartmentCodeDescription,
            classAndStopsUiModel.travelClass.displayName,
            classAndStopsUiModel.stopsLabel,
            classAndStopsUiModel.departmentCode!!
        )
    } else {
        stringResource(
            id = Strings.classAndStopsDescription,
            classAndStopsUiModel.travelClass.displayName,
            classAndStopsUiModel.stopsLabel
        )
    }

    // Joining status text "A" with class text "B" gives "A B"; without a status, the result is
    // just "B".
    return listOfNotNull(
        statusTxt,
        departCodeText
    ).joinToString(separator = " ")
}

@Composable
private fun MembershipStatus.toDescriptionName(): String {
    // The empty else result is not reached from getContentDescription, which filters to SEN and
    // FTL first.
    return when (this) {
        MembershipStatus.SEN -> stringResource(id = Strings.membershipStatusSen)
        MembershipStatus.FTL -> stringResource(id = Strings.membershipStatusFtl)
        else -> ""
    }
}
