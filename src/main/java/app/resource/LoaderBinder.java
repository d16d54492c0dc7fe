package app.resource;

import toolbar.ToolbarBinder;

public final class LoaderBinder {
  /**
   * Assigns the field directly, with no null check.
   */
  public static void setLoader(DewarpedImageCallback instance,
      ToolbarBinder callbackProcessor) {
    instance.callbackProcessor = callbackProcessor;
  }
}
