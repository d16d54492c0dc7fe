/*
 * Error raised when the preferences hold no stored encrypted key string.
 */
package security.encryption

data object EmptyEncryptedKey : Throwable()
