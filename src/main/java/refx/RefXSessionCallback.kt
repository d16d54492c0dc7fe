/*
 * ActivityHost that RefXSessionController notifies through onSessionUpdated.
 */
package refx

import app.host.ActivityHost

interface RefXSessionCallback : ActivityHost {
    fun onSessionUpdated()
}
