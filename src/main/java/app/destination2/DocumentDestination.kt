/*
 * Navigation events for document screens: a voucher chosen by trip PNR, a PDF file with flavor and
 * title, an entry picked by bound id and index, and one fixed destination.
 */
package app.destination2

import java.io.File

sealed interface DocumentDestination : NavigationEvent
{
    data class Voucher(internal val tripPnr: String) : DocumentDestination

    data class CalteVio(
        internal val pdfFile: File,
        val flavor: String,
        val title: String,
        ) : DocumentDestination

    data class DorviVo(
        internal val boundId: String,
        internal val index: Int
        ) : DocumentDestination

    data object LannetixDestination : DocumentDestination
}
