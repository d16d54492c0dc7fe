/*
 * Adds no members; implementers expose only MessageLiteOrBuilder's protobuf-lite methods.
 */
package com.google.firebase.inappmessaging;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ValueOrBuilder extends MessageLiteOrBuilder {
}
