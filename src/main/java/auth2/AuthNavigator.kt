/*
 * Navigation contract that extends the activity host with a move to the logged-in state.
 */
package auth2

import app.host.ActivityHost

interface AuthNavigator : ActivityHost {

  fun showLoggedIn()
}
