/*
 * Lists the kinds of action a card's primary button can trigger.
 */
package boardingpass.cardbutton

enum class CardPrimaryAction {
    CHECK_IN,
    BOARDING_PASS,
    SEE_DETAILS,
}
