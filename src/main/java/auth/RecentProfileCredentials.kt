/*
 * Holds a profile login identifier; toString shows it only in debug builds and masks it otherwise.
 */
package auth

import app.booking.AppConfig

data class RecentProfileCredentials(val emailOrMMNumber: String) {

  override fun toString(): String {
    return when (AppConfig.isDebug) {
      true -> "RecentProfileCredentials(emailOrMMNumber='${emailOrMMNumber}')"
      false -> "RecentProfileCredentials(emailOrMMNumber='█████')"
    }
  }

}
