/*
 * Adds no members to OkHttp's Interceptor; it only names a distinct subtype.
 */
package app.network.interceptor

import okhttp3.Interceptor

interface HeaderInterceptor : Interceptor
