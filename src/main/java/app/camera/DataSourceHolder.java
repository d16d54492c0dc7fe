/*
 * Holds the shared DataStores.DEFAULT store in a final field set at construction.
 */
package app.camera;

import app.data.DataStores;

import com.belritra.datacapture.core.internal.sdk.data.DataStore;

public final class DataSourceHolder implements DataSourceMarker {

    public final DataStore dataStore = DataStores.DEFAULT;
}
