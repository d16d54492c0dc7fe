// Stand-in for the Google Pay API's availability statuses (com.google.android.gms:play-services-pay, closed), with the
// library's values.
package com.google.android.gms.pay;

public @interface PayApiAvailabilityStatus {
    int AVAILABLE = 0;
    int NOT_ELIGIBLE = 2;
}
