// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.entities

/** The SDK's base of its native-backed entities: the native context and the entity's result. */
abstract class Entity<T> protected constructor(nativeContext: Long, result: T?)
