/*
 * Maps a destination id, plus optional arguments, to the intents that launch it.
 */
package app.shortcut2

import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes

interface ShortcutDestinationFactory {
  fun getDestinations(
    @IdRes destinationId: Int,
    arguments: Bundle? = null
  ): List<Intent>
}
