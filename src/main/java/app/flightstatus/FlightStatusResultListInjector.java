package app.flightstatus;

import com.ixlelia.lhgroupapp.flightstatus.results.resultList.FlightStatusResultListFragment;

/**
 * The object returned by generatedComponent() is cast to this type, so a component lacking it throws
 * ClassCastException.
 */
public interface FlightStatusResultListInjector {
    void inject(FlightStatusResultListFragment fragment);
}
