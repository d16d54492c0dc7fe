/*
 * Combines several SamWithReceiverResolver instances and holds a cache created from the given
 * StorageManager.
 */
package sam.resolution

import storage.StorageManager

class SamWithReceiverResolvers(
    storageManager: StorageManager,
    private val resolvers: Iterable<SamWithReceiverResolver>
) : SamWithReceiverResolver {
    private val cache = storageManager.createCache()
}
