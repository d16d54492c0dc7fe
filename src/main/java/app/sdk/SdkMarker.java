/*
 * Empty interface used as ListenableTokenSource's listener type.
 */
package app.sdk;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface SdkMarker {}
