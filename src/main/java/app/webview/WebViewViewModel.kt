/*
 * Holds web view screen state as LiveData: a loading flag that starts true, an error flag that
 * starts false, the last error dialog model, a pending PermissionRequest, and prepared HTTP
 * requests wrapped in PublishEvent. prepareHttpRequest always publishes a request: the prepared
 * one, or the original if preparing fails.
 */
package app.webview

import android.webkit.PermissionRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.DispatcherProvider
import app.event.PublishEvent
import app.http.PrepareHttpRequestInteractor
import app.lifecycle.livedata.LiveDataFactory
import logging.Logger
import app.viewmodel.BaseViewModel
import app.webview2.WebViewErrorUiModel
import app.webviewconfig.HttpRequest

open class WebViewViewModel(
    private val prepareHttpRequestInteractor: PrepareHttpRequestInteractor,
    private val coreSchedulers: DispatcherProvider,
) : BaseViewModel() {

    /**
     * Kept until setPermissionRequest replaces it. This class only stores the request and never
     * grants or denies it.
     */
    private var permissionRequest: PermissionRequest? = null
    private val loading: MutableLiveData<Boolean> = LiveDataFactory.create(true)
    private var errorDialog: MutableLiveData<WebViewErrorUiModel> = MutableLiveData()
    private var errorVisible: MutableLiveData<Boolean> = LiveDataFactory.create(false)

    private val httpRequestResultMutable = MutableLiveData<PublishEvent<HttpRequest>>()
    private val httpRequestResult: LiveData<PublishEvent<HttpRequest>> = httpRequestResultMutable

    override fun getLoading() = loading

    fun getErrorDialog(): LiveData<WebViewErrorUiModel> = errorDialog

    fun getPermissionRequest(): PermissionRequest? = permissionRequest

    fun getHttpRequestResult(): LiveData<PublishEvent<HttpRequest>> = httpRequestResult

    fun getErrorVisible(): LiveData<Boolean> = errorVisible

    fun clearError() {
        errorVisible.value = false
    }

    /**
     * Loading is posted, but clearError assigns value directly, so this method must run on the
     * main thread.
     */
    open fun resetState() {
        getLoading().postValue(true)
        clearError()
    }

    /**
     * The error branch republishes the unchanged request so the page can still load. Results are
     * observed on the main thread because value is assigned directly. addDisposable ends the
     * subscription together with the view model.
     */
    fun prepareHttpRequest(httpRequest: HttpRequest) {
        val disposableRequest = prepareHttpRequestInteractor(httpRequest)
            .observeOn(coreSchedulers.mainThread)
            .subscribe(
                {
                    httpRequestResultMutable.value = PublishEvent(it)
                },
                {
                    Logger.error("Error when preparing HttpRequest: ${it.localizedMessage}", it)
                    httpRequestResultMutable.value = PublishEvent(httpRequest)
                },
            )
        addDisposable(disposableRequest)
    }

    fun setPermissionRequest(permissionRequest: PermissionRequest?) {
        this.permissionRequest = permissionRequest
    }

    /**
     * Uses postValue for all three updates, so it can be called from any thread. Observers receive
     * them on the main thread in the order they were posted.
     */
    fun showErrorDialog(uiModel: WebViewErrorUiModel) {
        errorVisible.postValue(true)
        getLoading().postValue(false)
        errorDialog.postValue(uiModel)
    }
}
