package sync

import androidx.lifecycle.ViewModel

/**
 * Activity-scoped view model of the sync status shown in the screens' toolbars.
 */
class SyncStatusViewModel : ViewModel()
