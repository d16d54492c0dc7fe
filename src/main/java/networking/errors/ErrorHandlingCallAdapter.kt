/*
 * Decorates a Retrofit call adapter so that every error from the RxJava stream it produces first
 * passes through EndpointErrorHandler. The factory builds one instance per endpoint, holding that
 * endpoint's annotations and the Retrofit instance the handler needs for body conversion. The
 * wrapped adapter does the actual adapting, and this class only adds an error mapping on top.
 */
package networking.errors

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ErrorHandlingCallAdapter(
    private val annotations: Array<Annotation>,
    private val retrofit: Retrofit,
    private val callAdapter: CallAdapter<Any, Any>,
    private val errorHandler: EndpointErrorHandler
) : CallAdapter<Any, Any> {

    /**
     * Delegating keeps Retrofit converting successful bodies to the type the wrapped RxJava
     * adapter expects.
     */
    override fun responseType(): Type = callAdapter.responseType()

    /**
     * Replaces the error of the adapted stream with the one returned by [EndpointErrorHandler], which wraps
     * the parsed error body if an [ErrorBody] annotation exists on the endpoint.
     */
    override fun adapt(call: Call<Any>): Any {

        // Each reactive type needs its own onErrorResumeNext; any other adapted result is returned
        // untouched, with no error mapping.
        return when (val adapted = callAdapter.adapt(call)) {
            is Observable<*>-> resumeObservable(adapted)
            is Maybe<*>-> resumeMaybe(adapted)
            is Single<*>-> resumeSingle(adapted)
            is Flowable<*>-> resumeFlowable(adapted)
            is Completable-> resumeCompletable(adapted)
            else -> adapted
        }
    }

    /**
     * The replacement only re-emits an error, so subscribers still see a failure, now possibly an
     * EndpointException.
     */
    private fun resumeMaybe(maybe: Maybe<*>): Any =
        maybe.onErrorResumeNext { Maybe.error(errorHandler.handle(annotations, retrofit, it)) }

    private fun resumeObservable(observable: Observable<*>): Any =
        observable.onErrorResumeNext { Observable.error(errorHandler.handle(annotations, retrofit, it)) }

    private fun resumeSingle(single: Single<*>): Any =
        single.onErrorResumeNext { Single.error(errorHandler.handle(annotations, retrofit, it)) }

    private fun resumeCompletable(completable: Completable): Any =
        completable.onErrorResumeNext { Completable.error(errorHandler.handle(annotations, retrofit, it)) }

    private fun resumeFlowable(flowable: Flowable<*>): Any =
        flowable.onErrorResumeNext { Flowable.error(errorHandler.handle(annotations, retrofit, it)) }

}
