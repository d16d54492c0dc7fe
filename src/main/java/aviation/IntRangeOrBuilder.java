/*
 * Shared type of IntRange and its Builder; adds nothing to MessageLiteOrBuilder.
 */
package aviation;

import com.google.protobuf.MessageLiteOrBuilder;

public interface IntRangeOrBuilder extends MessageLiteOrBuilder {
}
