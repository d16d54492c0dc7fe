package actions

/** What a banner's action button asks the PNR login screen to open: the app update or the contact page. */
enum class Action {
    CONTACT_US,
    GET_UPDATE
}
