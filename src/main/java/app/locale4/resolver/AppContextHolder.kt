/*
 * Each assigned Context is locale-wrapped; the initial one stays as given.
 */
package app.locale4

import android.content.Context

class AppContextHolder(appContext: Context) {

    var context: Context = appContext
        set(value) {
            field = LocaleContextWrapper.wrap(value)
        }
}
