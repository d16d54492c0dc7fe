/*
 * Stand-in for LLConfiguration of the DorvoMex indoor-maps SDK (com.dorvomex.sdk), a closed SDK that
 * no registry serves. It holds only what AppApplication sets: the theme file (path relative to the
 * assets folder), the application context and the account id, kept on the one shared instance.
 */
package com.dorvomex.sdk.llpublic

import android.content.Context

class LLConfiguration private constructor() {

    var llUIThemeDefaultFilePathRelativeToAssetsDir: String? = null

    var applicationContext: Context? = null

    var accountID: String? = null

    companion object {
        @JvmStatic
        val singleton: LLConfiguration = LLConfiguration()
    }
}
