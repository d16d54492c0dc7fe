package app.camera;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * Time durations, held as Kotlin {@code Duration} values.
 */
public final class TimeConstants {

    /**
     * These longs are encoded kotlin.time.Duration values, not millisecond counts, so read them
     * through Duration.
     */
    public static final TimeConstants INSTANCE = new TimeConstants();

    /**
     * One second.
     */
    public static final long ONE_SECOND = DurationKt.toDuration(1000L, DurationUnit.MILLISECONDS);

    /**
     * Two seconds.
     */
    public static final long TWO_SECONDS = DurationKt.toDuration(2000L, DurationUnit.MILLISECONDS);

    /**
     * Half a second.
     */
    public static final long HALF_SECOND = DurationKt.toDuration(500L, DurationUnit.MILLISECONDS);

    /**
     * Quarter of a second.
     */
    public static final long QUARTER_SECOND = DurationKt.toDuration(250L, DurationUnit.MILLISECONDS);
}
