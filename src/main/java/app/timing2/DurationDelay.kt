package app.timing2

// Duration -> Long conversion: clamps to [0, Long.MAX_VALUE] and maps sub-millisecond positive values to 1 ms.
private fun java.time.Duration.toMillisClamped(): Long =
    when {
        this <= java.time.Duration.ZERO -> 0L
        this <= java.time.temporal.ChronoUnit.MILLIS.duration -> 1L
        // Long.MAX_VALUE milliseconds is 9223372036854775 seconds plus 807 ms; anything at or
        // beyond that returns Long.MAX_VALUE instead of calling toMillis.
        this.seconds >= 9223372036854775L && this.seconds != 9223372036854775L || (this.seconds == 9223372036854775L && this.nano >= 807_000_000) -> Long.MAX_VALUE
        else -> this.toMillis()
    }


suspend fun delayDuration(duration: java.time.Duration) = kotlinx.coroutines.delay(duration.toMillisClamped())
