package resources

/**
 * Ids of views inside library widgets that the app reaches into.
 */
object ViewIds {

    /**
     * The action button of a Material snackbar.
     */
    val snackbarAction: Int = com.google.android.material.R.id.snackbar_action
}
