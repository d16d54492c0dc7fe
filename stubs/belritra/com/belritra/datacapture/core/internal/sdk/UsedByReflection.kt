// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.internal.sdk

/** Marks code the engine reaches by reflection, so it must be kept. */
@Retention(AnnotationRetention.BINARY)
annotation class UsedByReflection
