/*
 * Declares the More menu's sixteen entries as read-only properties and a createTitledItem factory;
 * val only forbids setters, so implementations may compute each value per read.
 */
package app.moremenu

import menu2.MenuItem2

interface MoreMenuItems {
    val account: MenuItem2
    val billing: MenuItem2
    val helpCenter: MenuItem2
    val language: MenuItem2
    val notifications: MenuItem2
    val privacy: MenuItem2
    val rateApp: MenuItem2
    val status: MenuItem2
    val share: MenuItem2
    val support: MenuItem2
    val theme: MenuItem2
    val updates: MenuItem2
    val wallet: MenuItem2
    val feedback: MenuItem2
    val legal: MenuItem2
    val about: MenuItem2

    fun createTitledItem(): MenuItem2
}
