package domain

/**
 * What is uploaded for one feedback: its id, rating (0 when none), where it was given
 * ([platformReference], the FeedbackSource value), the screenshots to attach, its subject
 * ([flightId]: the flight it is about, for flight feedback) and all its texts and parameters
 * ([feedbackMap]).
 */
data class FeedbackRequest(
    val id: String,
    val rating: Int,
    val platformReference: String,
    val images: List<String>,
    val flightId: String,
    val feedbackMap: Map<String, String>,
)
