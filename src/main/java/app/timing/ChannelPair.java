/*
 * Holds two coroutine dispatchers that are read once per instance: the main dispatcher as sender
 * and the IO dispatcher as receiver.
 */
package app.timing;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class ChannelPair {
    public final MainCoroutineDispatcher sender = Dispatchers.getMain();
    public final CoroutineDispatcher receiver = Dispatchers.getIO();
}
