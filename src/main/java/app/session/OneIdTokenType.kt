package app.session

/**
 * Type of OneID token.
 */
enum class OneIdTokenType {
    /**
     * Constants are in ordinal order. Inserting one above another shifts its ordinal.
     */
    ONE_ID_UDH_SSO_TOKEN,
    ONE_ID_ACCESS_TOKEN
}
