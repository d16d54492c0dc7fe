package capabilities

import io.reactivex.rxjava3.core.Single

/**
 * The capabilities the app offers the check-in page's document flow (ONCE): scanning a travel document, which the
 * page asks for with its scan-document request.
 */
class GetCapabilitiesInteractor {
    fun execute(): Single<List<String>> = Single.just(listOf(SCAN_DOCUMENT))

    private companion object {
        const val SCAN_DOCUMENT = "SCAN_DOCUMENT"
    }
}
