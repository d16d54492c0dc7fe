package app.award.upgrade

/**
 * The body of a POST request, as its JSON fields.
 */
internal interface Body {
    val body: HashMap<String, Any?>
}
