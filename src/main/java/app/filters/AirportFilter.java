/*
 * Airport filter that turns one code and a direction into a to, from or airport query parameter.
 */
package app.filters;

import com.rentedor.models.entity.FlightFilter;

public class AirportFilter extends FilterBase implements FlightFilter {
    /**
     * DIRECTION_TO defaults to 0, DIRECTION_FROM is 1, and DIRECTION_AIRPORT is set to 2 in the
     * static block below.
     */
    public static int DIRECTION_AIRPORT;
    public static int DIRECTION_FROM = 1;
    public static int DIRECTION_TO;
    private String airportCode;
    private int direction;

    static {
        int i = DIRECTION_FROM;
        DIRECTION_AIRPORT = i + 1;
    }

    public int getDirection() {
        return this.direction;
    }

    public String[] splitCodes() {
        return this.airportCode.split(",");
    }

    @Override // com.rentedor.models.entity.FlightFilter
    public boolean isValid() {
        return this.airportCode.length() == 3;
    }

    @Override // com.rentedor.models.entity.FlightFilter
    public int getFilterId() {
        return 1;
    }

    @Override // com.rentedor.models.entity.FlightFilter
    public String getFilterName() {
        return "AirportFilter";
    }

    @Override // com.rentedor.models.entity.FlightFilter
    public String getFilterUrl() {
        // Checks the direction against the three constants in turn; a value matching none yields
        // an empty parameter.
        int i = this.direction;
        if (i == DIRECTION_TO) {
            return "&to=" + this.airportCode;
        }
        if (i == DIRECTION_FROM) {
            return "&from=" + this.airportCode;
        }
        if (i == DIRECTION_AIRPORT) {
            return "&airport=" + this.airportCode;
        }
        return "";
    }

    @Override
    public String toString() {
        return this.airportCode;
    }
}
