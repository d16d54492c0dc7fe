/*
 * Altitude range filter sent as one parameter holding min and max, separated by a comma.
 */
package app.filters;

import com.rentedor.models.entity.FlightFilter;

public class AltitudeFilter extends FilterBase implements FlightFilter {
    private int max;
    private int min;

    public int getMaxAltitude() {
        return this.max;
    }

    public int getMinAltitude() {
        return this.min;
    }

    @Override // com.rentedor.models.entity.FlightFilter
    public boolean isValid() {
        // Equal bounds are invalid; max must be strictly above min.
        return this.max > this.min;
    }

    @Override // com.rentedor.models.entity.FlightFilter
    public int getFilterId() {
        return 3;
    }

    @Override // com.rentedor.models.entity.FlightFilter
    public String getFilterName() {
        return "AltitudeFilter";
    }

    @Override // com.rentedor.models.entity.FlightFilter
    public String getFilterUrl() {
        // With min 1000 and max 5000 this gives "&altitude=1000,5000", while toString gives
        // "1000-5000".
        return "&altitude=" + this.min + "," + this.max;
    }

    @Override
    public String toString() {
        return this.min + "-" + this.max;
    }
}
