/*
 * Empty interface adding no accessors beyond protobuf-lite's MessageLiteOrBuilder contract.
 */
package com.google.firebase.inappmessaging;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ValueFieldOrBuilder extends MessageLiteOrBuilder {
}
