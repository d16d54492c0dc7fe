// Stand-in for the Google Pay API's client (com.google.android.gms:play-services-pay, closed): whether the device
// can use an API of it, and saving passes to Google Wallet. Only the members the app calls.
package com.google.android.gms.pay;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public interface PayClient {

    /** The PayApiAvailabilityStatus of the device for the API [requestType] names. */
    Task<Integer> getPayApiAvailabilityStatus(int requestType);

    /** Starts Google Wallet's flow that saves the passes of the signed [jwt]; its result goes to [activity] under [requestCode]. */
    void savePassesJwt(String jwt, Activity activity, int requestCode);

    /** The APIs getPayApiAvailabilityStatus checks (the library's values). */
    @interface RequestType {
        int CARD_PROVISIONING_DEEP_LINK = 1;
        int SAVE_PASSES = 2;
        int SAVE_PASSES_JWT = 3;
    }
}
