/*
 * Function0 whose invoke creates a client through HttpRequestClient.create on every call; INSTANCE
 * is a shared copy.
 */
package provider;

import functions.Function0;

class ProviderCallback implements Function0 {
    public static final ProviderCallback INSTANCE = new ProviderCallback();

    public ProviderCallback() {}

    @Override
    public Object invoke() {
        return HttpRequestClient.create();
    }
}
