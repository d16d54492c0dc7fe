/*
 * Holds one stored booking credential (code, first and last name, and a hash), compared by value
 * across all four fields.
 */
package data.authpnr

import app.booking.AppConfig

class AuthPnrDB(
    val bookingCode: String,
    val firstName: String,
    val lastName: String,
    val hash: String
) {

    companion object {
        private val EMPTY = AuthPnrDB("", "", "", "")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthPnrDB) return false

        if (bookingCode != other.bookingCode) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (hash != other.hash) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the four field hashes with multiplier 31, over the same fields equals checks,
        // so equal records hash alike.
        var result = bookingCode.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + hash.hashCode()
        return result
    }

    override fun toString(): String {
        // Outside debug builds every field prints as the same fixed placeholder, so logs show none
        // of the values.
        return if (AppConfig.isDebug) {
            "AuthPnrDB(bookingCode='$bookingCode', firstName='$firstName', lastName='$lastName', hash='$hash')"
        } else {
            "AuthPnrDB(bookingCode='\u2588\u2588\u2588\u2588\u2588', firstName='\u2588\u2588\u2588\u2588\u2588', lastName='\u2588\u2588\u2588\u2588\u2588', hash='\u2588\u2588\u2588\u2588\u2588')"
        }
    }
}
