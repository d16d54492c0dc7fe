/*
 * Declares how values of type T are made empty, parsed, copied, built from a node and converted to
 * and from text.
 */
package app.codec;

import environment.Environment2;

public interface ValueCodec<T> {

    T empty();

    T parse(String json);

    T copy(T src);

    T fromNode(Environment2 node);

    T fromText(String text);

    String toText(T value);

}
