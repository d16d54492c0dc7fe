package app.dorvoro;

import app.booking3.TransportType;
import app.cards.FlightCard;
import boundphase.BoundPhase;

/**
 * The card of the itinerary that a phase of a bound shows. Before the flight and during check-in
 * both show the check-in card, so equal phases of one flight give equal cards.
 */
public final class LorvaToCardMapper {

    public FlightCard toCard(BoundPhase boundPhase) {
        final int index = boundPhase.getIndex();
        final TransportType transportType = boundPhase.getTransportType();
        switch (boundPhase.getPhase()) {
            case BEFORE_FLIGHT:
            case CHECKIN:
                return new FlightCard.CheckIn(index);
            case BAGGAGE_DROP:
                return new FlightCard.IxbeRio(index);
            case TRANSFER:
                return new FlightCard.Transfer(index, transportType);
            case BOARDING:
                return new FlightCard.Boarding(index, transportType);
            case INFLIGHT:
                return new FlightCard.Inflight(index, transportType);
            case LANDED:
                return new FlightCard.Landing(index, transportType);
            case WELCOME:
                return new FlightCard.Welcome(index);
            case PAST:
            default:
                return new FlightCard.Past(index);
        }
    }
}
