package app.irregular.model

/** What a button of the irregularity screen does; picks its handler of the screen's actions. */
enum class ActionType {
    CHECK_IN,
    SERVICE_CENTER,
    PASSENGER_RIGHTS,
    FAQ,
    CHAT_ASSISTANT,
    TRAVEL_BY_TRAIN,
    BOARDING_PASS,
    ALTERNATIVES,
    REFUND,
}
