/*
 * A concrete EventSource for SyncEvent, which SyncEventDispatcher emits sync results onto.
 */
package app.sync4

import app.locale2.EventSource
import events.SyncEvent

class DataSyncEventBus : EventSource<SyncEvent>()
