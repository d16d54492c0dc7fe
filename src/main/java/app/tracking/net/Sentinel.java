/*
 * Declares an empty final class with no members.
 */
package app.tracking.net;

public final class Sentinel {
}
