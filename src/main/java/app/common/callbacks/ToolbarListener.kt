/*
 * Callback through which a toolbar reports a new title and a back press to its host.
 */
package app.common.callbacks

interface ToolbarListener {

    fun onTitleChanged(title: String)

    fun onBackPressed()
}
