/*
 * A Credentials subtype that carries an SSLSocketFactory given at construction and returns it
 * through its getter.
 */
package net.renvanix.buffer;

import security.Credentials;

import javax.net.ssl.SSLSocketFactory;

final class SslSocketFactoryHolder extends Credentials {
    private SSLSocketFactory sslSocketFactory;

    SslSocketFactoryHolder(SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }
}
