/*
 * Combines the web view, action, PNR, session, authentication and booking-flow callbacks into one
 * contract that a presenter reads through host, plus the view model, components and the four
 * screen arguments.
 */
package app.bookingresult

import app.booking.result.BookingResultComponents
import app.bookingresult.viewmodel.BookingResultViewModel
import app.webview.WebViewComponent
import auth2.AuthNavigator
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex
import refx.RefXSessionCallback

/**
 * UI host contract of the booking result screen.
 */
interface BookingResultHost :
  WebViewComponent,
  ActionHandler,
  PnrBookingView,
  WebViewCallbacks,
  RefXSessionCallback,
  AuthNavigator,
  BookingFlowUiComponent {
    /**
     * BookingResultPresenter observes this view model's result, loading and error streams as soon
     * as the host is set.
     */
    val viewModel: BookingResultViewModel
    val components: BookingResultComponents

    /**
     * As in BookingResultFragmentArgs, every argument except paymentConfirmationType may be null.
     */
    val webDradeMexArg: WebDradeMex?
    val paymentConfirmationStringArg: String?
    val bookingCriteriaArg: BookingCriteria?
    val paymentConfirmationTypeArg: PaymentConfirmationType
  }
