/*
 * Turns terminals and their checkpoints into UI sections of table rows. Each row shows the
 * checkpoint name, a localized waiting-time text, an optional priority or reserved label, and how
 * long ago the data was updated. mapTerminals maps each terminal through toSection, which maps
 * each checkpoint through toRow, and toRow combines the three text builders. Elapsed time is
 * measured against dateProvider.now, so the same input gives different texts at different times.
 */
package quatatia

import app.datetime.CurrentDateTime
import app.locale2.StringResources
import app.resources3.ResourceIds
import app.terminal.TerminalUiModel
import availability.AvailabilityStatus
import org.joda.time.DateTime
import tableitem.TableItemUiModel
import terminal.waiting.Checkpoint
import terminal.waiting.Terminal
import kotlin.math.ceil

class WaitingTimeMapper(
    private val dateProvider: CurrentDateTime,
    private val stringProvider: StringResources,
) {

    /**
     * These fixed fragments are passed as the minutes argument or used as format patterns, and the
     * result is inserted into localized resource strings.
     */
    private val lessThanMinuteText: String = "<1"
    private val overHourText: String = ">60"
    /**
     * In %1s the 1 is a minimum width, not an argument index, so the two placeholders take minTime
     * and maxTime in order: (5, 10) gives "5-10".
     */
    private val rangeFormat: String ="%1s-%1s"
    private val openEndFormat: String = ">%1s"
    private val approxFormat: String = "~%1s"

    /**
     * Returns a label only for PRIORITY_ONLY and RESERVED_ONLY; every other status gives null,
     * which toRow passes on as topRightAuxiliaryText.
     */
    private fun priorityLabel(waitingTimeIndicator: AvailabilityStatus): String? {
        return when (waitingTimeIndicator) {
            AvailabilityStatus.PRIORITY_ONLY -> stringProvider.getFormatted(ResourceIds.waiting_time_priority_only)
            AvailabilityStatus.RESERVED_ONLY -> stringProvider.getFormatted(ResourceIds.waiting_time_reserved_only)
            else -> null
        }
    }

    private fun lastUpdateText(lastUpdateString: String?): String {
        if (lastUpdateString == null) {
            return unknownLastUpdateText()
        }

        // DateTime.parse throws IllegalArgumentException on a malformed string, and that case
        // falls back to the same unknown text as a null input.
        try {
            val lastUpdateDate = DateTime.parse(lastUpdateString)
            val minutesSinceLastUpdate: Float =
                (dateProvider.now.millis - lastUpdateDate.millis) / 1000 / 60f
            val minutesCeil = ceil(minutesSinceLastUpdate).toInt()
            // A gap under one minute, including a negative gap from a future timestamp, shows
            // "<1", and over 60 shows ">60". Otherwise the value is rounded up, so 2.5 gives "3"
            // and exactly 60.0 stays "60".
            val minutes = when {
                minutesSinceLastUpdate < 1 -> lessThanMinuteText
                minutesSinceLastUpdate > 60 -> overHourText
                else -> minutesCeil.toString()
            }
            return stringProvider.getFormatted(ResourceIds.waiting_time_last_updated, minutes)
        } catch (e: IllegalArgumentException) {
            return unknownLastUpdateText()
        }
    }

    private fun unknownLastUpdateText(): String =
        stringProvider.getFormatted(ResourceIds.waiting_time_last_update_unknown)

    /**
     * CLOSED and OPEN get fixed texts and ignore both times; FULL shows an open-ended form and
     * every other status an approximate one.
     */
    private fun workloadText(
        workload: AvailabilityStatus,
        minTime: Int,
        maxTime: Int,
    ): String =
        when (workload) {
            AvailabilityStatus.CLOSED -> stringProvider.getFormatted(ResourceIds.waiting_time_closed)
            AvailabilityStatus.OPEN -> stringProvider.getFormatted(ResourceIds.waiting_time_open)
            AvailabilityStatus.FULL -> timeRangeText(minTime, maxTime, openEndFormat)
            else -> timeRangeText(minTime, maxTime, approxFormat)
        }

    /**
     * sameTimeFormat applies only when the bounds are equal: 15/15 gives ">15" for FULL and "~15"
     * otherwise, while 10/20 gives "10-20" for either.
     */
    private fun timeRangeText(minTime: Int, maxTime: Int, sameTimeFormat: String): String {
        val timeRange =
            if (minTime == maxTime) sameTimeFormat.format(minTime)
            else String.format(rangeFormat, minTime, maxTime)
        return stringProvider.getFormatted(ResourceIds.waiting_time_minutes, timeRange)
    }

    private fun toRow(checkpoint: Checkpoint): TableItemUiModel {
        val lastUpdateText = lastUpdateText(checkpoint.lastUpdateDate)
        val priorityLabel = priorityLabel(checkpoint.waitingTimeIndicator)
        val text = workloadText(
            checkpoint.waitingTimeIndicator,
            checkpoint.minTime,
            checkpoint.maxTime,
        )

        // description joins the same texts used for title, topRightText and subTitle, in the form
        // "name, text. lastUpdate".
        return TableItemUiModel(
            title = checkpoint.name,
            subTitle = lastUpdateText,
            topRightAuxiliaryText = priorityLabel,
            topRightText = text,
            status = checkpoint.waitingTimeIndicator,
            description = "${checkpoint.name}, $text. $lastUpdateText"
        )
    }

    private fun toSection(terminal: Terminal): TerminalUiModel {
        return TerminalUiModel(
            terminal.name,
            terminal.checkpoints.map(::toRow),
        )
    }

    /**
     * Keeps input order; an empty list gives an empty list.
     */
    fun mapTerminals(terminals: List<Terminal>): List<TerminalUiModel> {
        return terminals.map(::toSection)
    }
}
