/*
 * Maps a disrupted bound to an IrregScenario in three steps. It classifies the booking issue,
 * sorts that issue into rebooked, non-rebooked or neither, then refines the result by the
 * self-service check-in and good-for-train options. A feature flag gates the option-based
 * refinement, and the result picks the layout IrregSolutionSectionFactory builds.
 */
package app.irregular.solution

import app.booking.anomaly.BookingIssue
import app.booking.anomaly.BookingIssueClassifier
import app.booking3.Bound
import app.config2.FeatureFlags2
import app.journey.IrregOption

/**
 * Utility to determine [IrregScenario] based on the bound's irregularity scenario
 * and checking if bound has SelfServiceCheckIn or GoodForTrain flags
 * See [IrregSolutionSectionFactory] for usage
 */
class IrregScenarioResolver(
    private val irregScenarioMapper: BookingIssueClassifier,
    private val featureConfig: FeatureFlags2,
) {
    /**
     * Issues that count as already rebooked. An issue in neither this list nor the next yields
     * EMPTY.
     */
    private val rebookedScenarios = listOf(
        BookingIssue.REBOOKING,
        BookingIssue.MISCONNECTED_WITH_REBOOKING,
        BookingIssue.MISCONNECTED_AND_CANCELLED_WITH_REBOOKING,
    )
    private val nonRebookedScenarios = listOf(
        BookingIssue.CANCELLED,
        BookingIssue.MISCONNECTED,
        BookingIssue.MISCONNECTED_AND_CANCELLED,
    )

    /**
     * Return matching [IrregScenario]
     * @param bound - disrupted bound
     */
    fun resolveState(bound: Bound): IrregScenario {
        val irregScenario = irregScenarioMapper.classify(bound)
        val isRebooked = rebookedScenarios.contains(irregScenario)
        val isNonRebooked = nonRebookedScenarios.contains(irregScenario)
        val hasSelfServiceCheckin = bound.hasIrregOption(IrregOption.SELF_SERVICE_CHECK_IN)
        val hasGoodForTrain = bound.hasIrregOption(IrregOption.GOOD_FOR_TRAIN)
        return when {
            // Checked first, so an issue in neither list gives EMPTY even when the feature is off.
            !isRebooked && !isNonRebooked -> IrregScenario.EMPTY
            // With the feature off, every rebooked or non-rebooked bound becomes
            // NON_REBOOKED_NO_FLAGS and both options are ignored. For example, a REBOOKING issue
            // with both options set still yields NON_REBOOKED_NO_FLAGS.
            !featureConfig.isIrregSolutionFlagsEnabled() -> IrregScenario.NON_REBOOKED_NO_FLAGS
            isRebooked -> rebookedState(
                hasSelfServiceCheckin = hasSelfServiceCheckin,
                hasGoodForTrain = hasGoodForTrain,
            )
            else -> nonRebookedState(
                hasSelfServiceCheckin = hasSelfServiceCheckin,
                hasGoodForTrain = hasGoodForTrain,
            )
        }
    }

    /**
     * Both options give REBOOKED_BOTH_FLAGS, self-service alone gives REBOOKED_SELF_SERVICE_FLAG,
     * and neither gives REBOOKED_NO_FLAGS.
     */
    private fun rebookedState(hasSelfServiceCheckin: Boolean, hasGoodForTrain: Boolean) = when {
        hasSelfServiceCheckin && hasGoodForTrain -> IrregScenario.REBOOKED_BOTH_FLAGS
        hasSelfServiceCheckin && !hasGoodForTrain -> IrregScenario.REBOOKED_SELF_SERVICE_FLAG
        // Good-for-train alone maps to the shared GOOD_FOR_TRAIN scenario, which does not record
        // whether the bound was rebooked.
        !hasSelfServiceCheckin && hasGoodForTrain -> IrregScenario.GOOD_FOR_TRAIN
        else -> IrregScenario.REBOOKED_NO_FLAGS
    }

    private fun nonRebookedState(hasSelfServiceCheckin: Boolean, hasGoodForTrain: Boolean) = when {
        hasSelfServiceCheckin && hasGoodForTrain -> IrregScenario.NON_REBOOKED_BOTH_FLAGS
        hasSelfServiceCheckin && !hasGoodForTrain -> IrregScenario.NON_REBOOKED_SELF_SERVICE_FLAG
        !hasSelfServiceCheckin && hasGoodForTrain -> IrregScenario.GOOD_FOR_TRAIN
        else -> IrregScenario.NON_REBOOKED_NO_FLAGS
    }
}
