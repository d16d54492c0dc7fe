/*
 * Common view implemented by IcaoRecord and its Builder; adds nothing beyond MessageLiteOrBuilder.
 */
package aviation;

import com.google.protobuf.MessageLiteOrBuilder;

public interface IcaoRecordOrBuilder extends
        MessageLiteOrBuilder {

}
