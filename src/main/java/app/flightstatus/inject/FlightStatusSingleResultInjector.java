/*
 * Contract for the component from FlightStatusHiltFragment.generatedComponent, which must fill one
 * FlightStatusSingleResultFragment.
 */
package app.flightstatus.inject;

import com.ixlelia.lhgroupapp.flightstatus.results.singleResult.FlightStatusSingleResultFragment;

public interface FlightStatusSingleResultInjector {

  void injectFragment(FlightStatusSingleResultFragment fragment);
}
