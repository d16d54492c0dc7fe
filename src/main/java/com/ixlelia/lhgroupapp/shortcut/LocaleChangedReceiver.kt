/*
 * Refreshes the app shortcuts through the injected ShortcutsUpdater when the system locale-changed
 * broadcast arrives. Any other action only goes through the base class's onReceive.
 */
package com.ixlelia.lhgroupapp.shortcut

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import receiver.ShortcutReceiverBase
import app.shortcuts.ShortcutsUpdater

class LocaleChangedReceiver : ShortcutReceiverBase() {

    @Inject
    lateinit var shortcutsUpdater: ShortcutsUpdater

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (intent?.action == Intent.ACTION_LOCALE_CHANGED) {
            shortcutsUpdater.updateShortcuts()
        }
    }
}
