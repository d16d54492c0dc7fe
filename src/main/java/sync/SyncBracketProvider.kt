package sync

import app.storage.StorageReader
import header.RequestHeader
import header.RequestHeaderProvider
import kotlinx.coroutines.runBlocking

/**
 * The header telling the bracket of the scheduled background data sync (the one sync3.DataSynchronizationWorkScheduler
 * stores); none while no sync is scheduled (the stored bracket is empty or was never written).
 */
class SyncBracketProvider(
    private val currentBracketReader: StorageReader,
) : RequestHeaderProvider {

    override fun provideHeader(): RequestHeader? =
        runBlocking { currentBracketReader.read() }
            ?.takeIf { it.isNotEmpty() }
            ?.let { RequestHeader(SYNC_BRACKET, it) }

    private companion object {
        const val SYNC_BRACKET = "SyncBracket"
    }
}
