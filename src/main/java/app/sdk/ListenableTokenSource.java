/*
 * Token source contract: an id, listener registration, and a Task-based token fetch that takes a
 * forceRefresh flag.
 */
package app.sdk;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

import tokens.TokenResult;

@KeepForSdk
public interface ListenableTokenSource {
  String getId();
  @KeepForSdk
  void addListener(SdkMarker listener);
  @KeepForSdk
  Task<TokenResult> fetchToken(boolean forceRefresh);
}
