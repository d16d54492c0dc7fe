package com.ixlelia.lhgroupapp.ui.chatbot

import java.io.Serializable

/**
 * The booking the chatbot is opened for: the passenger's names, the booking code and where the
 * conversation starts.
 */
data class ChatbotPnrData(
    val firstName: String?,
    val lastName: String?,
    val pnr: String?,
    val start: String?,
) : Serializable {

    /**
     * True when no field holds any text.
     */
    fun isEmpty(): Boolean = listOf(firstName, lastName, pnr, start).all { it.isNullOrEmpty() }

    /**
     * True when names and booking code are all given; only then are they posted.
     */
    fun hasAllPnrData(): Boolean =
        !firstName.isNullOrEmpty() && !lastName.isNullOrEmpty() && !pnr.isNullOrEmpty()
}
