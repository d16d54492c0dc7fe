/*
 * Keeps a TrackingFormMapper under the name formSubmitResponseMapper and declares nothing else.
 */
package network.mapper

class FormResponseMapper(
    private val formSubmitResponseMapper: TrackingFormMapper,
)
