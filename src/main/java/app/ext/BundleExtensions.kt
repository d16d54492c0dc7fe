/*
 * Reads Parcelable values through the typed getters on Android 13 (Tiramisu) and above, and
 * through the deprecated untyped getters below it; a missing key gives null.
 */
package app.ext

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

@Suppress("DEPRECATION")
fun <T : Parcelable> Bundle.getParcelableArrayListCompat(key: String?, clazz: Class<T>): ArrayList<T>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableArrayList(key, clazz) else getParcelableArrayList(key)

@Suppress("DEPRECATION")
fun <T : Parcelable> Bundle.getParcelableCompat(key: String?, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(key, clazz) else getParcelable(key)
