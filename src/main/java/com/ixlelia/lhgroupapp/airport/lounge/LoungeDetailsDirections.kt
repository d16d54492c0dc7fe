/*
 * Builds the navigation action that opens lounge details, packing an airport code and a departure
 * index into a Bundle keyed by argument name.
 */
package com.ixlelia.lhgroupapp.airport.lounge

import airport2.R
import android.os.Bundle
import androidx.navigation.NavDirections

class LoungeDetailsDirections private constructor() {
  private data class ActionNavigateToLoungeDetailsFragment(
    private val iataCode: String,
    private val departureIndex: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigate_to_loungeDetailsFragment

    /**
     * A new Bundle is built on each read, and its keys must match the argument names the
     * destination reads back.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("iataCode", this.iataCode)
        result.putInt("departureIndex", this.departureIndex)
        return result
      }
  }

  companion object {
    fun actionNavigateToLoungeDetailsFragment(
      iataCode: String,
      departureIndex: Int,
    ): NavDirections = ActionNavigateToLoungeDetailsFragment(iataCode, departureIndex)
  }
}
