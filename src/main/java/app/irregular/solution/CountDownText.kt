package app.irregular.solution

/** The countdown to a rebooked bound's check-in start, as [CheckInCountdownMapper] resolves it. */
sealed class CountDownText {
    /** Check-in starts today: the period until then, formatted. */
    data class CountdownPeriod(val value: String) : CountDownText()

    /** Check-in starts tomorrow: its date and time, formatted. */
    data class CheckInDate(val value: String) : CountDownText()

    /** Any other day difference. */
    data class CheckInPassed(val value: Int) : CountDownText()
}
