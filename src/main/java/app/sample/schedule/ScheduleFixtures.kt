/*
 * Builds two sample flight rows that differ only in their time text, 13:45 and 12:45, each shown
 * 30 minutes after its scheduled time. Both have no logo, an id from ScheduleDefaults and offers
 * from ZeroCountFactory.
 */
package app.sample.schedule

import defaults.ZeroCountFactory
import flight.FlightRowUiModel
import schedule.ScheduleDefaults

fun scheduleAt1345() = FlightRowUiModel(
    id = ScheduleDefaults.id(),
    timeText = "13:45",
    dateText = "2022 April, 10",
    scheduleText = "Scheduled 13:15",
    isLogoAvailable = false,
    onboardOffers = ZeroCountFactory.create()
)

fun scheduleAt1245() = FlightRowUiModel(
    id = ScheduleDefaults.id(),
    timeText = "12:45",
    dateText = "2022 April, 10",
    scheduleText = "Scheduled 12:15",
    isLogoAvailable = false,
    onboardOffers = ZeroCountFactory.create()
)
