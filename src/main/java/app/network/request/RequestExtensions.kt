package app.network.request

import okhttp3.Request

/**
 * Adds the header [name]: [value] only when [condition] holds; otherwise the builder is left as it is.
 */
fun Request.Builder.addHeaderIf(name: String, value: String, condition: Boolean): Request.Builder =
    if (condition) addHeader(name, value) else this
