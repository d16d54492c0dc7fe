/*
 * Adds no accessors to MessageLiteOrBuilder, so it offers only the base message-or-builder view.
 */
package aviation;

import com.google.protobuf.MessageLiteOrBuilder;

public interface FilterOrBuilder extends MessageLiteOrBuilder {
}
