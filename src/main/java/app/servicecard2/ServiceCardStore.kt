package app.servicecard2

import android.content.Context
import java.io.File
import javax.inject.Inject

/**
 * Keeps the service card on the device for ServiceCardRepositoryImpl: the card image as a file in
 * the app's files directory, the Google Wallet token and the time of the last successful fetch in
 * the app's shared preferences.
 */
class ServiceCardStore @Inject constructor(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private val imageFile = File(context.filesDir, IMAGE_FILE_NAME)

    /**
     * The stored image, or null when none was saved.
     */
    fun getServiceCardBytes(): ByteArray? =
        imageFile.takeIf { it.exists() }?.readBytes()

    fun saveServiceCardFile(bytes: ByteArray) {
        imageFile.writeBytes(bytes)
    }

    /**
     * Empty when no token was saved.
     */
    fun getGoogleWalletJwt(): String =
        preferences.getString(KEY_GOOGLE_WALLET_JWT, null).orEmpty()

    fun saveGoogleWalletJwt(jwt: String) {
        preferences.edit().putString(KEY_GOOGLE_WALLET_JWT, jwt).apply()
    }

    /**
     * Empty when the card was never fetched.
     */
    fun getLastSuccessfulFetchDateTime(): String =
        preferences.getString(KEY_LAST_FETCH, null).orEmpty()

    fun saveLastSuccessfulFetchDateTime(dateTime: String?) {
        preferences.edit().putString(KEY_LAST_FETCH, dateTime).apply()
    }

    /**
     * Drops the image, the token and the fetch time.
     */
    fun clearServiceCard() {
        imageFile.delete()
        preferences.edit().clear().apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "com.ixlelia.lhgroupapp.service_card"
        const val IMAGE_FILE_NAME = "service_card.png"
        const val KEY_GOOGLE_WALLET_JWT = "google_wallet_jwt"
        const val KEY_LAST_FETCH = "last_successful_fetch"
    }
}
