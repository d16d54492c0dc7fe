package testtags

/** Test tags of the toolbar's elements, as UI tests look them up. */
object ToolbarTestTags {
    const val TOOLBAR_TITLE = "toolbar_title"
}
