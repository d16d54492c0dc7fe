/*
 * Exposes the interactor's legacy-user flag as LiveData, converted to a Flowable so repeated
 * identical values are dropped.
 */
package app.legacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import app.base.BaseViewModel
import app.legacy.domain.IsLegacyUserInteractor

class LegacyUserViewModel(
    isLegacyUserInteractor: IsLegacyUserInteractor,
) : BaseViewModel() {

    val isLegacyUser: LiveData<Boolean> =
        isLegacyUserInteractor().toFlowable().distinctUntilChanged().toLiveData()
}
