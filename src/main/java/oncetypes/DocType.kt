package oncetypes

/**
 * Kind of travel document in the check-in page's document messages (ONCE). The first commit names none of its
 * values, so a message with a document type reads as unknown.
 */
enum class DocType
