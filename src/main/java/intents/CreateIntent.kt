package intents

import android.content.Intent
import android.net.Uri

/**
 * An intent that shows the given URI in whatever app handles it.
 */
fun createIntent(uri: Uri): Intent = Intent(Intent.ACTION_VIEW, uri)
