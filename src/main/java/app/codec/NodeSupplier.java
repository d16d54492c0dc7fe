/*
 * Adapts the no-argument function interface to CardNotificationMapper.createNode and offers one
 * shared instance.
 */
package app.codec;

class NodeSupplier implements functions.Function0 {
    public static final NodeSupplier instance = new NodeSupplier();

    public NodeSupplier() {
    }

    @Override
    public Object invoke() {
        return CardNotificationMapper.createNode();
    }
}
