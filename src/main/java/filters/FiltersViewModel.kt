package filters

import androidx.lifecycle.ViewModel

/**
 * Activity-scoped holder of the flight list filters, shared by the screens of the activity.
 */
class FiltersViewModel : ViewModel()
