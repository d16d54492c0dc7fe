/*
 * Groups every themed color set into one value, with one field per palette such as brand, text or
 * modal.
 */
package app.theme2

data class AppColors(
    val brand: BrandColors,
    val grey: GreyColors,
    val status: StatusColors,
    val flightClass: FlightClassColors,
    val disabled: DisabledColors,
    val text: TextColors,
    val interaction: InteractionColors,
    val notification: NotificationColors,
    val display: DisplayColors,
    val modal: ModalColors,
)
