/*
 * Static setters that each write one dependency straight into a field of a BookingResultFragment
 * instance, so injection code can fill the fragment from outside its class. Each call overwrites
 * any earlier value, and none of them checks for null.
 */
package app.bookingresult;

import app.config2.GeneralConfig;
import webview.css.CssInjector;

import com.ixlelia.lhgroupapp.booking.result.BookingResultFragment;

import app.staticpages.StaticPagesBase;

public final class BookingResultFieldSetter {
  /**
   * Takes the presenter and stores it in uiComponent.
   */
  public static void setUiComponent(BookingResultFragment instance, BookingResultPresenter dependency) {
    instance.uiComponent = dependency;
  }

  /**
   * The GeneralConfig is stored in pageTitleProvider. Likewise, the CssInjector below goes into
   * javaScriptInjections, so field names do not follow the parameter types.
   */
  public static void setPageTitleProvider(BookingResultFragment instance, GeneralConfig dependency) {
    instance.pageTitleProvider = dependency;
  }

  public static void setJavaScriptInjections(BookingResultFragment instance, CssInjector dependency) {
    instance.javaScriptInjections = dependency;
  }

  public static void setBookingResultWebViewClientUiComponent(BookingResultFragment instance, BookingResultWebViewClientUiComponent dependency) {
    instance.bookingResultWebViewClientUiComponent = dependency;
  }

  public static void setWebviewConfig(BookingResultFragment instance, StaticPagesBase dependency) {
    instance.webviewConfig = dependency;
  }

}
