package androidutil

import android.content.Intent
import android.net.Uri

/**
 * An intent that opens the given URL in whatever app handles it (usually the browser).
 */
fun createViewIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
