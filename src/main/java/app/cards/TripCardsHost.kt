package app.cards

import app.cardsfactory.CardsFactory
import com.ixlelia.lhgroupapp.lorvato.databinding.FragmentLorvatoBinding
import app.host.ActivityHost
import app.dorvoro.LorvaToViewModel
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

/**
 * Gives the presenter its view binding, lifecycle, shared trip state and the cards' reloading with the clock.
 */
interface TripCardsHost : ActivityHost {

	val tripComponent: LorvaToViewModel
	val binding: FragmentLorvatoBinding
	val boundId: String
	val cardsFactory: CardsFactory
	val wayOfEntryFragment: FragmentWayOfEntry
	val decisionId: String

	fun reloadCardsOnTimeTicks()
}
