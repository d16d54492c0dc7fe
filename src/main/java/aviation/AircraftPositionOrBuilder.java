/*
 * Common type implemented by AircraftPosition and its Builder; declares no methods of its own.
 */
package aviation;

public interface AircraftPositionOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

}
