/*
 * Marker type joining SyncStatusSource to the auto-logout service role; it adds no members of its
 * own.
 */
package app.auth.pnr

import app.sync.SyncStatusSource

interface AutoLogoutPnrIfNeededService : SyncStatusSource
