/*
 * Static setters that write injected dependencies into three ComposeFragment fields from outside
 * the fragment; each one assigns directly, so the last call wins.
 */
package app.resource;

import androidx.lifecycle.ViewModelProvider;

import fragment.FragmentController;
import app.orientation.ActivityOrientationLock;

public final class FragmentBinder {
  /**
   * Each setter stores whatever it receives, null included, with no check and no other side
   * effect.
   */
  public static void setOrientationLock(ComposeFragment instance,
      ActivityOrientationLock screenOrientationRequester) {
    instance.screenOrientationRequester = screenOrientationRequester;
  }

  public static void setViewModelFactory(ComposeFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setFramePerformanceTracker(ComposeFragment instance, FragmentController framePerformanceTracker)
  {
    instance.framePerformanceTracker = framePerformanceTracker;
  }
}
