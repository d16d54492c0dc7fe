package networking.errors

import kotlin.reflect.KClass

/**
 * Allows an [EndpointException] to be created with the requested [type] in an onError handler.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ErrorBody(val type: KClass<*>)
