package security

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.MessageDigest
import javax.inject.Inject
import logging.ErrorLog

/**
 * Checks at start-up that the installed app is signed with one of the trusted certificates
 * (SHA-256 digests of the signing certificates, hex, in the string array trusted_signature_sha256). A
 * mismatch is reported to ErrorLog; with no trusted digest configured there is nothing to compare
 * against and the check is skipped.
 */
class SignatureVerifier @Inject constructor(
    @ApplicationContext private val context: Context
) {

    fun verify() {
        val arrayId = context.resources.getIdentifier(TRUSTED_DIGESTS, "array", context.packageName)
        if (arrayId == 0) return
        val trusted = context.resources.getStringArray(arrayId)
            .map { it.replace(":", "").lowercase() }
            .toSet()
        if (trusted.isEmpty()) return
        try {
            val digests = signingCertificateDigests()
            if (digests.none { it in trusted }) {
                ErrorLog.reportError(SignatureMismatchException(digests))
            }
        } catch (e: Exception) {
            ErrorLog.reportError(e)
        }
    }

    @Suppress("DEPRECATION")
    private fun signingCertificateDigests(): List<String> {
        val packageManager = context.packageManager
        val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val info = packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            )
            info.signingInfo?.apkContentsSigners
        } else {
            packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
        }
        return signatures.orEmpty().map { signature ->
            MessageDigest.getInstance("SHA-256")
                .digest(signature.toByteArray())
                .joinToString("") { "%02x".format(it) }
        }
    }

    private companion object {
        const val TRUSTED_DIGESTS = "trusted_signature_sha256"
    }

    class SignatureMismatchException(digests: List<String>) :
        IllegalStateException("App signed with an untrusted certificate: $digests")
}
