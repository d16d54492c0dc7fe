/*
 * Callback pair: onUpdate receives a ConfigUpdate with the updated keys, and onError receives a
 * FirebaseRemoteConfigException.
 */
package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
