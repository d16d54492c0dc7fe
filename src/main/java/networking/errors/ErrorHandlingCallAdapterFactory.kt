/*
 * Lets the RxJava3 factory pick an adapter for each endpoint return type, and wraps any adapter it
 * returns in ErrorHandlingCallAdapter.
 */
package networking.errors

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

class ErrorHandlingCallAdapterFactory(
    private val rxJava3CallAdapterFactory: RxJava3CallAdapterFactory,
    private val errorHandler: EndpointErrorHandler
) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {

        @Suppress("UNCHECKED_CAST")
        val callAdapter = rxJava3CallAdapterFactory.get(returnType, annotations, retrofit) as? CallAdapter<Any, Any>

        // Null means the RxJava factory rejected this return type, so Retrofit moves on to its
        // other factories.
        return callAdapter?.let {
            ErrorHandlingCallAdapter(annotations, retrofit, it, errorHandler)
        }
    }
}
