/*
 * Sealed base type shared by sound sources such as ResourceSound and UriSound.
 */
package feedback6

sealed class Sound {
    companion object
}
