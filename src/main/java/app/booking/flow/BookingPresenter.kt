/*
 * Concrete booking presenter that adds nothing of its own, so every hook keeps the
 * BookingPresenterBase behaviour.
 */
package app.booking.flow

import inappmessages.FirebaseInAppMessagesSuspendConfigurator
import app.tracking5.TrackingManager
import bookingconfig.BookingConfig

class BookingPresenter(
    firebaseInAppMessagesSuspendConfigurator: FirebaseInAppMessagesSuspendConfigurator,
    trackingManager: TrackingManager,
    bookingConfig: BookingConfig
) : BookingPresenterBase(firebaseInAppMessagesSuspendConfigurator, trackingManager, bookingConfig)
