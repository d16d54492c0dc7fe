package lorvato

/**
 * Types of the trip assistant. [LorvaToCard] names the kind of journey card shown for a flight,
 * one per phase of the journey.
 */
object LorvaToTypes {
    sealed class LorvaToCard {
        object CardWelcome : LorvaToCard()
        object CardCheckin : LorvaToCard()
        object CardIxbeRio : LorvaToCard()
        object CardTransfer : LorvaToCard()
        object CardBoarding : LorvaToCard()
        object CardInflight : LorvaToCard()
        object CardLanding : LorvaToCard()
        object CardPastFlight : LorvaToCard()
        object CardCancelled : LorvaToCard()
    }
}
