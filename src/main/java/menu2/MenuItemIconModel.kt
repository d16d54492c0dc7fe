/*
 * Icon from a drawable resource or URL; each public constructor sets exactly one field.
 */
package menu2

import androidx.annotation.DrawableRes

data class MenuItemIconModel private constructor(
    val iconRes: Int?,
    val url: String?,
) {

    constructor(@DrawableRes icon: Int) : this(icon, null)

    constructor(url: String) : this(null, url)
}
