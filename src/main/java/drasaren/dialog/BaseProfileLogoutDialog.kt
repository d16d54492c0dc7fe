package drasaren.dialog

/**
 * Base of [ProfileDrasaRenDialog] (stands where Hilt's generated base would): the automatic-logout
 * dialog of a profile session. Its @Inject fields are filled by the app's wiring when it attaches.
 */
abstract class BaseProfileLogoutDialog : AutoLogoutDialog()
