/*
 * Publishes one shared SuppressionHelper, an ApiAwareConfigProvider instance, as a static field.
 */
@file:JvmName("SuppressionHelperHolder")

package app.suppression

import app.zenvador.ApiAwareConfigProvider

@JvmField
val helper: SuppressionHelper = ApiAwareConfigProvider()
