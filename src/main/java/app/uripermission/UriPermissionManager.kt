/*
 * Both methods wrap their platform calls in runCatching, report any thrown exception through
 * ErrorLog and return the Result to the caller.
 */
package app.uripermission

import android.content.Context
import android.content.Intent
import android.net.Uri
import logging.ErrorLog
import reporting.ErrorReporter

/**
 * Takes and releases persistable read permissions for content URIs.
 * Failures are reported and returned as a failed [Result].
 */
class UriPermissionManager(private val context: Context) {

    fun grantPersistableUri(uri: Uri): Result<Unit> {
        // The persistable flag is part of the grant to this app's own package; after that, only
        // read access is taken as persistable.
        val flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        return runCatching {
            context.grantUriPermission(context.packageName, uri, flags)
            context.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }.also {
            it.onFailure(ErrorLog::report)
        }
    }

    fun releasePersistableUri(uri: Uri): Result<Unit?> {
        return runCatching {
            val contentResolver = context.contentResolver
            val permissions = contentResolver.persistedUriPermissions
            // If no persisted permission matches the URI, nothing is released and the result is a
            // success holding null.
            val permission = permissions.firstOrNull { it.uri == uri }
            permission?.let {
                contentResolver.releasePersistableUriPermission(it.uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }.also {
            it.onFailure(ErrorLog::report)
        }
    }
}
