/*
 * Marks the onboard component as a sync status source, adding no members.
 */
package app.onboard2

import app.sync.SyncStatusSource

internal interface CalteVioComponent : SyncStatusSource
