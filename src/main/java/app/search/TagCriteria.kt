package app.search

/**
 * The tags of a help-centre menu item, each with the order value its text carries (null when it
 * carries none).
 */
data class TagCriteria(val items: List<Tag> = emptyList()) {

    data class Tag(val text: String, val value: Int?)
}
