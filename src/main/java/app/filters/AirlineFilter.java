/*
 * Airline filter whose value maps to either an airline or a callsign query parameter depending on
 * its length.
 */
package app.filters;

import com.rentedor.models.entity.FlightFilter;

public class AirlineFilter extends FilterBase implements FlightFilter {
    private String airline;

    public String[] splitAirlines() {
        return this.airline.split(",");
    }

    @Override // com.rentedor.models.entity.FlightFilter
    public boolean isValid() {
        // Only an exactly three-character value is valid.
        return this.airline.length() == 3;
    }

    @Override // com.rentedor.models.entity.FlightFilter
    public int getFilterId() {
        return 0;
    }

    @Override // com.rentedor.models.entity.FlightFilter
    public String getFilterName() {
        return "Airline";
    }

    @Override // com.rentedor.models.entity.FlightFilter
    public String getFilterUrl() {
        // An eight-character value is sent as a callsign, anything else as an airline; for example
        // "ABC12345" gives "&callsign=ABC12345".
        if (this.airline.length() == 8) {
            return "&callsign=" + this.airline;
        }
        return "&airline=" + this.airline;
    }

    @Override
    public String toString() {
        return this.airline;
    }
}
