/*
 * Returns the first locale in the list, falling back to Locale.US when the list is empty or its
 * first entry is null.
 */
package app.locale5

import androidx.core.os.LocaleListCompat
import java.util.Locale

fun LocaleListCompat.firstLocaleOrUs(): Locale = if (isEmpty) {
    Locale.US
} else {
    this[0] ?: Locale.US
}
