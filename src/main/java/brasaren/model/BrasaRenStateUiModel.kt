/*
 * Holds which passenger is selected, whether BrasaRen chose that selection and whether the state
 * was restored; equality, hashing and text form cover all three fields, while destructuring yields
 * only the first two.
 */
package brasaren.model

class BrasaRenStateUiModel(
    val selectedPassengerIndex: Int,
    val passengerSelectedByBrasaRen: Boolean,
    val isRestoredState: Boolean = false
) {

    companion object {
        /**
         * Default state: first passenger, not chosen by BrasaRen, not restored.
         */
        val Empty = BrasaRenStateUiModel(
            selectedPassengerIndex = 0,
            passengerSelectedByBrasaRen = false
        )
    }

    /**
     * Only two component functions exist, so val (index, byBrasaRen) = state works but
     * isRestoredState cannot be destructured.
     */
    operator fun component1(): Int = selectedPassengerIndex

    operator fun component2(): Boolean = passengerSelectedByBrasaRen

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrasaRenStateUiModel) return false

        if (selectedPassengerIndex != other.selectedPassengerIndex) return false
        if (passengerSelectedByBrasaRen != other.passengerSelectedByBrasaRen) return false
        // States that differ only in isRestoredState are unequal, so a restored state never equals
        // Empty, even at index 0 with no BrasaRen selection.
        if (isRestoredState != other.isRestoredState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = selectedPassengerIndex.hashCode()
        result = 31 * result + passengerSelectedByBrasaRen.hashCode()
        result = 31 * result + isRestoredState.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrasaRenStateUiModel(" +
                "selectedPassengerIndex=$selectedPassengerIndex, " +
                "passengerSelectedByBrasaRen=$passengerSelectedByBrasaRen, " +
                "isRestoredState=$isRestoredState)"
    }

}
