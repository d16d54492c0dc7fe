/*
 * Declares the single entry point that fills a BookingResultFragment's dependencies.
 */
package app.bookingresult;

import com.ixlelia.lhgroupapp.booking.result.BookingResultFragment;

public interface BookingResultInjector {
  void inject(BookingResultFragment fragment);
}
