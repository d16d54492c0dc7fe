package belvelio.model

/** The extra line of a bag's card: a text ([Present]) or none ([Absent]). */
sealed interface AdditionalInfo {
    data class Present(val text: String) : AdditionalInfo
    data object Absent : AdditionalInfo
}
