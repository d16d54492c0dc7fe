package allflights

import app.resource.DrawableIds

/** Drawable ids of the plain widget components. */
object ComponentMapper {

    /** The checkbox background while it shows no error. */
    val checkboxNormal: Int
        get() = DrawableIds.checkboxDefault
}
