/*
 * Single-method interface supplying a millisecond timestamp, so the time source can be replaced.
 */
package app.timing;

public interface Clock {
    long nowMillis();
}
