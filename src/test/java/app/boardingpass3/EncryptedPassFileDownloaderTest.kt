/*
 * Drives EncryptedPassFileDownloader against a local JDK HttpServer and the app's keystore-backed
 * encryption under Robolectric. The server serves one fixed page at one path. The downloaded file
 * must land in the app's file directory under the given name, contain no plaintext, and decrypt
 * back to the page through the same EncryptedFileCache. A second path has no handler, so the
 * server's 404 surfaces as a Retrofit HttpException. A separate test reads back the RSA key pair
 * that KeyStoreEncryptor places in the Android keystore.
 */
package app.boardingpass3

import android.net.Uri
import app.datetime.EpochClock
import app.errors.FirebaseAnalyticsTracker
import app.json.MoshiJsonConverter
import app.locale4.FileCache
import app.storage3.EncryptedFileCache
import com.ixlelia.lhgroupapp.shared.security.data.KeyStoreEncryptor
import com.ixlelia.lhgroupapp.shared.security.data.KeyStoreHelper
import com.sun.net.httpserver.HttpServer
import retrofit2.HttpException
import java.net.InetSocketAddress
import java.security.KeyStore
import java.security.interfaces.RSAPublicKey
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import passdownload.HtmlDownloader
import passdownload.PkPassDownloader
import security.encryption.EncryptedKeyRepository
import security.encryption.EncryptionPreferences
import security.encryption.KeyStoreCrypto

/** A pass's html is downloaded and kept encrypted in the app's files, readable again through the same helper; a missing page fails the download. */
@RunWith(RobolectricTestRunner::class)
class EncryptedPassFileDownloaderTest {

    @Test
    fun passHtmlIsDownloadedAndKeptEncrypted() {
        val page = "<html><body>LH400 ANNA SCHMIDT</body></html>"
        // Port 0 lets the OS pick a free port, which is read back later from server.address.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/web/mbp/1.html") { exchange ->
                val bytes = page.toByteArray()
                // Sending the exact length lets the client see a complete body.
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        val context = RuntimeEnvironment.getApplication()
        val crypto = KeyStoreCrypto(KeyStoreEncryptor(KeyStoreHelper(FirebaseAnalyticsTracker())), EncryptedKeyRepository(EncryptionPreferences(context)))
        val files = EncryptedFileCache(context, crypto)
        val client = OkHttpClient()
        val downloader = EncryptedPassFileDownloader(PkPassDownloader(client), HtmlDownloader(client), files, FileCache(context, MoshiJsonConverter(), object : EpochClock { override fun currentMillis() = System.currentTimeMillis() }))
        val base = "http://localhost:${server.address.port}"
        try {
            // The test calls this before the first download and keeps that order.
            downloader.prepareDownloads().blockingAwait()
            val file = downloader.downloadHtmlFile(Uri.parse("$base/web/mbp/1.html"), "mbp_1.html").blockingGet()

            assertEquals(context.getFileStreamPath("mbp_1.html"), file)
            // The name ANNA appears in the page but must not appear in the stored bytes, which
            // shows the content was written encrypted.
            assertFalse(String(file.readBytes()).contains("ANNA"))
            assertEquals(page, files.readFileText(file))
            // runCatching keeps the failure as a value. The cast below fails the test if the
            // failure is not an HttpException.
            val missing = runCatching { downloader.downloadHtmlFile(Uri.parse("$base/web/mbp/2.html"), "mbp_2.html").blockingGet() }
            assertEquals(404, (missing.exceptionOrNull() as HttpException).code())
        } finally {
            // A delay of 0 stops the server at once; finally runs this even when an assertion
            // fails.
            server.stop(0)
        }
    }

    /** The keystore pair that wraps the files' keys is created at 2048 bits. */
    @Test
    fun fileKeysAreWrappedByA2048BitKeyPair() {
        // Constructed only so that the keystore entry read on the next line exists.
        KeyStoreEncryptor(KeyStoreHelper(FirebaseAnalyticsTracker()))
        val key = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.getCertificate("KEYSTORE_KEY_ALIAS").publicKey as RSAPublicKey
        assertEquals(2048, key.modulus.bitLength())
    }
}
