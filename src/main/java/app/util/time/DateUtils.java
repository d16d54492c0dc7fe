package app.util.time;

import java.util.Date;

public class DateUtils {
    /**
     * Coverts date to epoch seconds.
     *
     * @return seconds representing the date since epoch.
     */
    public static long toEpochSeconds(Date date) {
        // Integer division truncates toward zero: 1500 ms gives 1, and -1500 ms gives -1.
        return date.getTime() / 1000;
    }
}
