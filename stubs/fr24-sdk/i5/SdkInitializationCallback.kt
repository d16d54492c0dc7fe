// Stand-in for the FR24 live-map SDK's initialization callback (closed SDK, not served by any registry).
package i5

interface SdkInitializationCallback {
    fun onError()

    fun onSuccess()
}
