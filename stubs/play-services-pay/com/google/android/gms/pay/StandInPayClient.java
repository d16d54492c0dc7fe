// Stand-in for the Google Pay API's client implementation (com.google.android.gms:play-services-pay, closed): a device
// with Google Wallet, so every API is available; saving a pass opens Wallet's web page that saves the pass of a token.
package com.google.android.gms.pay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

final class StandInPayClient implements PayClient {

    @Override
    public Task<Integer> getPayApiAvailabilityStatus(int requestType) {
        return Tasks.forResult(PayApiAvailabilityStatus.AVAILABLE);
    }

    @Override
    public void savePassesJwt(String jwt, Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://pay.google.com/gp/v/save/" + jwt)), requestCode);
    }
}
