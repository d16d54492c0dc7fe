/*
 * Callback for receiving metadata as a map from string keys to string values.
 */
package metadata

interface MetadataListener {

    fun onMetadata(metadata: Map<String, String>)
}
