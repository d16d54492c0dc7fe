/*
 * Lists the add-booking update actions; the only one is GET_UPDATE.
 */
package profile.addbooking

enum class UpdateAction {
    GET_UPDATE
}
