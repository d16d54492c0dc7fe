// Stand-in for the Google Pay API's entry point (com.google.android.gms:play-services-pay, Google's closed Play
// services library, not served by the registries here). Its client saves passes to Google Wallet; see PayClient.
// Only the members the app calls.
package com.google.android.gms.pay;

import android.app.Activity;

public final class Pay {

    private Pay() {
    }

    public static PayClient getClient(Activity activity) {
        return new StandInPayClient();
    }
}
