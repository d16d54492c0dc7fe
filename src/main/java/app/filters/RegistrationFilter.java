/*
 * Registration filter that sends its raw comma-separated value as the reg query parameter.
 */
package app.filters;

import com.rentedor.models.entity.FlightFilter;

public class RegistrationFilter extends FilterBase implements FlightFilter {
    private String registration;

    public String[] splitRegistrations() {
        return this.registration.split(",");
    }

    @Override // com.rentedor.models.entity.FlightFilter
    public boolean isValid() {
        // Any non-empty value is valid; there is no length or format check.
        return !this.registration.isEmpty();
    }

    @Override // com.rentedor.models.entity.FlightFilter
    public int getFilterId() {
        return 5;
    }

    @Override // com.rentedor.models.entity.FlightFilter
    public String getFilterName() {
        return "RegistrationFilter";
    }

    @Override // com.rentedor.models.entity.FlightFilter
    public String getFilterUrl() {
        // The value goes in unencoded, as in "&reg=X,Y".
        return "&reg=" + this.registration;
    }

    @Override
    public String toString() {
        return this.registration;
    }
}
