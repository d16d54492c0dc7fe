/*
 * Speed range filter sent as one parameter holding min and max, separated by a comma.
 */
package app.filters;

import com.rentedor.models.entity.FlightFilter;

public class SpeedFilter extends FilterBase implements FlightFilter {
    private int max;
    private int min;

    public int getMaxSpeed() {
        return this.max;
    }

    public int getMinSpeed() {
        return this.min;
    }

    @Override // com.rentedor.models.entity.FlightFilter
    public int getFilterId() {
        return 4;
    }

    @Override // com.rentedor.models.entity.FlightFilter
    public boolean isValid() {
        // Equal bounds are invalid; max must be strictly above min.
        return this.max > this.min;
    }

    @Override // com.rentedor.models.entity.FlightFilter
    public String getFilterName() {
        return "SpeedFilter";
    }

    @Override // com.rentedor.models.entity.FlightFilter
    public String getFilterUrl() {
        // With min 100 and max 400 this gives "&speed=100,400", while toString gives "100-400".
        return "&speed=" + this.min + "," + this.max;
    }

    @Override
    public String toString() {
        return this.min + "-" + this.max;
    }
}
