package booking

import androidx.lifecycle.ViewModel

/**
 * Activity-scoped view model of the booking screens, shared with the all flights screen.
 */
class BookingViewModel : ViewModel()
