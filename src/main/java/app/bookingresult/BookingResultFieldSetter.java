package app.bookingresult;

import app.config2.GeneralConfig;
import webview.css.CssInjector;

import com.ixlelia.lhgroupapp.booking.result.BookingResultFragment;

import app.staticpages.StaticPagesBase;

/**
 * Each setter assigns one field directly, so none of these fields can be private.
 */
public final class BookingResultFieldSetter {
  /**
   * Takes a FlightEvent and stores it in bookingState.
   */
  public static void setBookingState(BookingResultFragment instance, FlightEvent dependency) {
    instance.bookingState = dependency;
  }

  public static void setBookingRepository(BookingResultFragment instance, GeneralConfig dependency) {
    instance.bookingRepository = dependency;
  }

  public static void setBookingAnalytics(BookingResultFragment instance, CssInjector dependency) {
    instance.bookingAnalytics = dependency;
  }

  public static void setBookingNavigator(BookingResultFragment instance, CaptureResultWrapper dependency) {
    instance.bookingNavigator = dependency;
  }

  public static void setBookingArgs(BookingResultFragment instance, StaticPagesBase dependency) {
    instance.bookingArgs = dependency;
  }

}
