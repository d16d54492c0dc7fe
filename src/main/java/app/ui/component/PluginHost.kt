package app.ui.component

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.host.ActivityHost

abstract class PluginHost<Host : ActivityHost> {
    private lateinit var plugins: List<Plugin>
    lateinit var host: Host
        private set

    private fun attachPlugins() {
        plugins.forEach { it.attach(this) }
    }

    open fun setHost(host: Host) = initialize(host, emptyList())

    /**
     * Sets host before attaching plugins, because plugins read host; onInitialized runs last,
     * after every plugin is attached.
     */
    open fun initialize(host: Host, plugins: List<Plugin>) {
        this.host = host
        this.plugins = plugins
        attachPlugins()
        onInitialized()
    }

    /**
     * Needs host set first; observation ends with the host's lifecycle owner.
     */
    protected fun <T> LiveData<T>.observeLiveData(observer: (T) -> Unit) {
        observe(host.lifecycleOwner, Observer(observer))
    }

    abstract fun onInitialized()

    open fun onDestroy() {}

    companion object {
        /** Taken into the check-in web-view presenters' flag sums (app.checkin2.CheckInWebViewPresenter); no value is given for it and nothing reads the sums. */
        const val PLUGIN_LIMIT = 0
    }
}
