/*
 * Describes an HTTP request by method, headers and URL; the shorter constructors build a POST
 * whose map becomes a JSON body, or a GET, both marked authenticated.
 */
package app.award.upgrade

data class MideNexRequest(
    val method: RequestMethod,
    val headers: Map<String, String>,
    val url: String,
    val authenticated: Boolean
) {
    constructor(
        url: String,
        body: Map<String, Any?>,
        headers: Map<String, String>,
    ) : this(
        method = RequestMethod.Post(JsonBodyWrapper(body)),
        headers = headers,
        url = url,
        authenticated = true
    )

    constructor(
        url: String,
        headers: Map<String, String>
    ) : this(
        method = RequestMethod.Get,
        headers = headers,
        url = url,
        authenticated = true
    )
}
