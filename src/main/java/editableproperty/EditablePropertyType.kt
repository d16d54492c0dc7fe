/*
 * Tags which of five passenger properties a click id refers to.
 */
package editableproperty

enum class EditablePropertyType {
    SEAT,
    CLASS,
    BOOKING,
    TICKET_NUMBER,
    PNR_STATUS
}
