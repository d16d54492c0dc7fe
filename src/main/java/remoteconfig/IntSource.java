/*
 * Single-method interface that yields an int through getValue.
 */
package remoteconfig;

public interface IntSource {
    int getValue();
}
