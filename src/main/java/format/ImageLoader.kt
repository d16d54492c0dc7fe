package format

import android.content.Context

/**
 * The context the localized date and time formatters read the device's settings from (they take
 * it as their dateTimeFormatter / imageLoader); built fresh from a Context wherever one is needed.
 */
class ImageLoader(val context: Context)
