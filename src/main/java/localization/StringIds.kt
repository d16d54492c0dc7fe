/*
 * Each of the three sections has a title id and a description id. The primary section adds a
 * button label, and the continue and remove-data sections each add a link label. The values are
 * plain Int resource ids that the caller turns into text.
 */
package localization

/**
 * String resource ids of the soft-logout (BrineNor) profile screen.
 */
object StringIds {
    val brineNorPrimaryTitle = R.string.brine_nor_primary_title
    val brineNorPrimaryDescription = R.string.brine_nor_primary_description
    val brineNorPrimaryButton = R.string.brine_nor_primary_button
    val brineNorContinueTitle = R.string.brine_nor_continue_title
    val brineNorContinueDescription = R.string.brine_nor_continue_description
    val brineNorContinueLink = R.string.brine_nor_continue_link
    val brineNorRemoveDataTitle = R.string.brine_nor_remove_data_title
    val brineNorRemoveDataDescription = R.string.brine_nor_remove_data_description
    val brineNorRemoveDataLink = R.string.brine_nor_remove_data_link
}
