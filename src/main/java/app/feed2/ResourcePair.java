/*
 * Pairs a FlightMapController panel callback (first) with a panel (second). Both are fields set
 * once by the constructor.
 */
package app.feed2;

public final class ResourcePair {
    public final FlightMapController.FlightMapPanel.PanelCallback first;
    public final FlightMapController.FlightMapPanel second;

    public ResourcePair(FlightMapController.FlightMapPanel.PanelCallback first, FlightMapController.FlightMapPanel second) {
        this.first = first;
        this.second = second;
    }
}
