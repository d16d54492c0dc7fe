package drasaren.dialog

/**
 * Base of [PnrDrasaRenDialog] (stands where Hilt's generated base would): the automatic-logout
 * dialog of a PNR session. Its @Inject fields are filled by the app's wiring when it attaches.
 */
abstract class BasePnrLogoutDialog : AutoLogoutDialog()
