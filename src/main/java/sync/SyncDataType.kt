/*
 * Kinds of data whose sync state is tracked per type.
 */
package sync

enum class SyncDataType {
    BOOKING,
    BOARDING_PASS,
    PROFILE,
    ONBOARD_MENU,
}
