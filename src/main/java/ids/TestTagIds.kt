package ids

import app.resource.R

/** Ids of composables that tests find by tag (testTagId shows the id's entry name). */
object TestTagIds {
    /** lorvoza's clickable card. */
    val lorvoZa: Int = R.id.lorvo_za
}
