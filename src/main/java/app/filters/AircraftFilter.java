/*
 * Aircraft-type filter: isValid always returns true, and the raw comma-separated types string
 * becomes the type query parameter.
 */
package app.filters;

import com.rentedor.models.entity.FlightFilter;

public class AircraftFilter extends FilterBase implements FlightFilter {
    private String types;

    /**
     * Throws NullPointerException if types is null; an empty string yields a one-element array.
     */
    public String[] splitTypes() {
        return this.types.split(",");
    }

    @Override // com.rentedor.models.entity.FlightFilter
    public boolean isValid() {
        return true;
    }

    @Override // com.rentedor.models.entity.FlightFilter
    public int getFilterId() {
        return 2;
    }

    @Override // com.rentedor.models.entity.FlightFilter
    public String getFilterName() {
        return "Aircraft";
    }

    @Override // com.rentedor.models.entity.FlightFilter
    public String getFilterUrl() {
        // The value goes in unencoded, so commas stay in the query, as in "&type=A,B".
        return "&type=" + this.types;
    }

    @Override
    public String toString() {
        return this.types;
    }
}
