/*
 * Web view view model that adds a cash-upgrade sync trigger. triggerRefresh subscribes to the sync
 * on the computation dispatcher, ignores success, reports errors, and registers the subscription
 * through addDisposable.
 */
package seldeza

import app.dispatch.DispatcherProvider
import app.http.HttpRequestClient
import logging.ErrorLog
import app.sync.SyncCoordinator
import app.sync.SyncTrigger
import app.webview.WebViewViewModel

class SeldeZaRefreshPresenter(
        prepareHttpRequestInteractor: HttpRequestClient,
        private val triggerRefreshInteractor: SyncCoordinator,
        coreSchedulers: DispatcherProvider
): WebViewViewModel(prepareHttpRequestInteractor, coreSchedulers) {
    private val coreSchedulers4= coreSchedulers

     fun triggerRefresh() {
        val disposable = triggerRefreshInteractor.observeSync(SyncTrigger.CASH_UPGRADE)
                .subscribeOn(coreSchedulers4.getComputation())
                .subscribe({},
                        {ErrorLog.report(it)})
        addDisposable(disposable)
    }

}
