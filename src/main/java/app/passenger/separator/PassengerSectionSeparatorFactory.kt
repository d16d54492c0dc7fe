package app.passenger.separator

/** The gap row after a passenger's section. */
class PassengerSectionSeparatorFactory {
    fun createHeader(id: Long) = PassengerSectionSeparatorItem().apply { identifier = id }
}
