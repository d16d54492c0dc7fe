package app.json

/**
 * A request body, or a stored record, that carries only an id.
 */
data class IdRequest(val id: String)
