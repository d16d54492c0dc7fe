/*
 * Holds a PostMethodResponseMapper as its only dependency and has no body.
 */
package network.mapper

class RequestMapper(
    private val postMethodResponseMapper: PostMethodResponseMapper,
)
