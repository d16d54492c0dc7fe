/*
 * Holds one FormUrlEncodedBodyResponseMapper dependency and declares nothing else.
 */
package network.mapper

class PostMethodResponseMapper(
    private val formUrlEncodedBodyResponseMapper: FormUrlEncodedBodyResponseMapper,
)
