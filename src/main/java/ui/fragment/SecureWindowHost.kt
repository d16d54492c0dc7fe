/*
 * Declares the pair of calls that switch a host's secure window on and off.
 */
package ui.fragment

interface SecureWindowHost {
    fun enableSecureWindow()
    fun disableSecureWindow()
}
