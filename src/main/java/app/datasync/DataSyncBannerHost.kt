package app.datasync

/**
 * A screen showing the data sync banner in its app bar, while its data sync is enabled.
 */
interface DataSyncBannerHost : DataSyncScreen {
    fun isDataSyncEnabled(): Boolean
}
