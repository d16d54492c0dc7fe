package app.toggles

/**
 * Pull to refresh of a [SyncRefreshHost]: a pull asks the host (a [RefreshHost]) or else the
 * activity's sync for a refresh; the spinner shows while the sync runs.
 */
class SwipeRefreshPresenter {

    private var host: SyncRefreshHost? = null

    fun bind(host: SyncRefreshHost) {
        this.host = host
        host.swipeRefreshLayout.setOnRefreshListener {
            if (host is RefreshHost) host.onRefreshRequested() else host.syncStateHolder.refresh()
        }
        host.syncStateHolder.refreshing.observe(host.lifecycleOwner) { host.swipeRefreshLayout.isRefreshing = it }
    }

    fun onDestroy() {
        host?.swipeRefreshLayout?.setOnRefreshListener(null)
        host = null
    }
}
