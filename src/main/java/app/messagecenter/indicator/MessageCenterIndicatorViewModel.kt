/*
 * Turns the stream of new-message availability into lifecycle-aware LiveData that decides whether
 * the message center indicator is shown.
 */
package app.messagecenter.indicator

import androidx.lifecycle.asLiveData
import dispatchers.DispatcherProvider
import app.lifecycle.livedata.asNonNullLiveData
import logging.ErrorLog
import app.viewmodel.BaseViewModel
import messageCenter.AreNewMessagesAvailableInteractor
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged

class MessageCenterIndicatorViewModel(
    coroutineDispatcherProvider: DispatcherProvider,
    areNewMessagesAvailableInteractor: AreNewMessagesAvailableInteractor
) : BaseViewModel() {

    /**
     * Equal consecutive values are dropped, so observers react only to changes. An upstream error
     * is reported and ends the stream without a new emission, so the LiveData keeps its last
     * value. Collection runs on the main dispatcher.
     */
    val showMessageCenterIndicator = areNewMessagesAvailableInteractor.newMessagesFlow.distinctUntilChanged()
        .catch { ErrorLog.report(it) }
        .asLiveData(coroutineDispatcherProvider.main)
        .asNonNullLiveData()
}
