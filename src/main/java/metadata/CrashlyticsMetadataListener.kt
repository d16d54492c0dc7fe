package metadata

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Attaches the metadata to later crash and error reports as Crashlytics custom keys; a key sent
 * again replaces its earlier value. Without an initialised Firebase app nothing is recorded.
 */
class CrashlyticsMetadataListener : MetadataListener {

    override fun onMetadata(metadata: Map<String, String>) {
        val crashlytics = try {
            FirebaseCrashlytics.getInstance()
        } catch (e: IllegalStateException) {
            return
        }
        metadata.forEach { (key, value) -> crashlytics.setCustomKey(key, value) }
    }
}
