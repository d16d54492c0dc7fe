/*
 * Reads one value as a string, long, double, boolean or int; the long, double and boolean getters
 * declare IllegalArgumentException.
 */
package remoteconfig;

public interface ConfigValues {
    String getString();

    long getLong() throws IllegalArgumentException;

    double getDouble() throws IllegalArgumentException;

    boolean getBoolean() throws IllegalArgumentException;

    int getInt();
}
