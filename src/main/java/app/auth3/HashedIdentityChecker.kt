/*
 * Hashes a number and a first and last name with the injected hasher and compares the hex digests
 * with fixed lowercase digests, then writes the session's remember-login flag. Names are hashed
 * and checked only when the number's digest matches one of two stored digests. One list of name
 * pairs turns remember-login on and another turns it off. The outcome comes back as an
 * AutoSwitchAction. Only digests are compared; raw inputs are not stored.
 */
package app.auth3

import app.booking.Sha256Hasher
import auth.AuthSession
import java.util.Locale

public class HashedIdentityChecker(
    private val authPreferences: AuthSession,
    private val hashValueDigest: Sha256Hasher
) {

    // Switches remember-login on or off when number and name hashes match known identities.
    fun check(number: String, firstName: String, lastName: String): AutoSwitchAction {
        // Stays NoAction when the number or neither name list matches, and then remember-login is
        // not written.
        var autoSwitchAction: AutoSwitchAction = AutoSwitchAction.NoAction

        // Digests are lowercased with Locale.ROOT because the stored ones are lowercase and
        // comparison is exact. Inputs are hashed as given, with no trimming or case folding here.
        if (matchesNumber(hashValueDigest.hashString(number).lowercase(Locale.ROOT))) {

            val hashedFirstName: String = hashValueDigest.hashString(firstName).lowercase(Locale.ROOT)
            val hashedLastName: String = hashValueDigest.hashString(lastName).lowercase(Locale.ROOT)

            // No single name pair satisfies both lists, since the shared first-name digest pairs
            // with different last-name digests. So at most one of these two branches writes the
            // flag.
            if (matchesOtherFirstAndLast(hashedFirstName, hashedLastName)) {
                authPreferences.setRememberLogin(true)
                autoSwitchAction = AutoSwitchAction.SwitchedOn
            }

            if (matchesFirstAndLast(hashedFirstName, hashedLastName)) {
                authPreferences.setRememberLogin(false)
                autoSwitchAction = AutoSwitchAction.SwitchedOff
            }
        }

        return autoSwitchAction
    }

    private fun matchesNumber(hashedNumber: String): Boolean {
        return hashedNumber == "c01a38705dd65deec615203d65fb9b6cee91697894cdf796af48666966a1894b" ||
                hashedNumber == "af12bf00d0d2676c6c9197839ce2a322818446dce3086a6f26e24c033e503e05"
    }

    /**
     * Kotlin binds && before ||, so this holds only for one of two exact first-and-last pairs. A
     * first name from one pair with the other pair's last name does not match.
     */
    private fun matchesFirstAndLast(hashedFirstName: String, hashedLastName: String): Boolean {
        return hashedFirstName == "f7e5fb085a187399821f11778ec37972fb92eca35cb0d780ba3db634edfb8130" &&
                hashedLastName == "60332eabbecd794f8810b2d2f01f35f0452cb39a715962c179542f6952d124b9" ||
                hashedFirstName == "9c71ba283d18e7cd31cdde835d265e4c68aa9aebd9dd59642a455b99ca861d11" &&
                hashedLastName == "5fdf0b2bbe277cf410d7870cb17afcb341c538ac747437424e01b3593fb67d46"
    }

    private fun matchesOtherFirstAndLast(hashedFirstName: String, hashedLastName: String): Boolean {
        return hashedFirstName == "0db09a7aad8063bd11c86964bb465da16a1cb8ab8181cc68593a598b1738de5a" &&
                hashedLastName == "60332eabbecd794f8810b2d2f01f35f0452cb39a715962c179542f6952d124b9" ||
                hashedFirstName == "9c71ba283d18e7cd31cdde835d265e4c68aa9aebd9dd59642a455b99ca861d11" &&
                hashedLastName == "0ecba1370ba1753f1ec67acb1e297f01ea8f8bfb984636436f6c4576771b0f28"
    }
}
