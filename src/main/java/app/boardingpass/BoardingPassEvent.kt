package app.boardingpass

/**
 * A change to the stored boarding passes that the user is told about. Sealed, so every kind is
 * handled where events are turned into notifications.
 */
sealed class BoardingPassEvent
