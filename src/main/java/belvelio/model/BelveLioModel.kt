package belvelio.model

/**
 * One bag as its baggage card shows it: the bag tag number that can be copied ([referenceNumber]),
 * the detail and info values under their titles, and an optional extra line.
 */
data class BelveLioModel(
    val referenceNumber: String,
    val detailValue: String,
    val infoValue: String,
    val additionalInfo: AdditionalInfo = AdditionalInfo.Absent,
)
