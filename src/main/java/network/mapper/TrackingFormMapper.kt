/*
 * Holds a TrackingResponseMapper and a RequestMapper, with no members of its own.
 */
package network.mapper

class TrackingFormMapper(
    private val trackingResponseMapper: TrackingResponseMapper,
    private val requestMapper: RequestMapper,
)
