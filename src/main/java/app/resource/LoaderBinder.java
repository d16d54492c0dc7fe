/*
 * Writes a ToolbarBinder into a DewarpedImageCallback's toolbarBinder field from outside that
 * class.
 */
package app.resource;

import toolbar.ToolbarBinder;

public final class LoaderBinder {
  public static void setToolbarBinder(DewarpedImageCallback instance,
      ToolbarBinder toolbarBinder) {
    instance.toolbarBinder = toolbarBinder;
  }
}
