/*
 * Trace name object; its toString is the generated FindInText.
 */
package app.tracing

data object FindInText: TraceName(
    tag = "FlightNumberFinder_findInText"
)
