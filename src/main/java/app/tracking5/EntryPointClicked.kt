/*
 * Fixed offer box click event for the blog entry point.
 */
package app.tracking5

internal data object EntryPointClicked : TrackingEvent(
    "offer box click",
    "offer box",
    "click",
    "blog",
)
