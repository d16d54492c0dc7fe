package sessionstate

sealed class SessionState {
    data object PNRSessionExpired : SessionState()
    data object ProfileTokenInvalidated : SessionState()
    data object ProfileBrineNor : SessionState()

    /**
     * Prints just the subclass name, such as ProfileBrineNor.
     */
    override fun toString(): String {
        return javaClass.simpleName
    }
}
