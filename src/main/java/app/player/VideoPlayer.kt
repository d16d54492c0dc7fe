/*
 * Plays one URL in a PlayerView with no controls, muted and looping by default, and reports errors
 * and playing-state changes to the caller. The ExoPlayer and its listener are remembered for the
 * life of the composition. The media source is rebuilt whenever videoUrl changes, and that
 * relaunches the setup effect, which attaches the source and prepares it. A lifecycle observer
 * pauses and resumes playback and releases the player on ON_DESTROY. Leaving the composition also
 * releases it, and isReleased turns the second release into a no-op.
 */
package app.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.ProgressiveMediaSource

@Composable
fun VideoPlayer(
    modifier: Modifier = Modifier,
    videoUrl: String,
    muted: Boolean = true,
    repeat: Boolean = true,
    onError: () -> Unit = {},
    onPlayingChanged: (isPlaying: Boolean) -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Created once per composition and kept across recompositions; it is not rebuilt after
    // release.
    val exoPlayer = remember {
        ExoPlayer.Builder(context).build()
    }

    // Keyed on videoUrl. It prefers the shared cache factory so repeat plays can be served from
    // disk, and falls back to plain HTTP when no cache factory is returned.
    val mediaSource = remember(videoUrl) {
        val cacheFactory: CacheDataSource.Factory? = MediaCache.instance.getCacheFactory(context)
        if (cacheFactory != null) {
            ProgressiveMediaSource.Factory(cacheFactory)
                .createMediaSource(MediaItem.fromUri(videoUrl))
        } else {
            ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory())
                .createMediaSource(MediaItem.fromUri(videoUrl))
        }
    }

    // The same object is added and later removed, so removeListener matches what addListener
    // registered.
    val listener = remember {
        object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                onError()
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                onPlayingChanged(isPlaying)
            }
        }
    }

    val isReleased = remember { mutableStateOf(false) }

    // Releases the player only once, whether triggered by dispose or ON_DESTROY
    fun releasePlayer() {
        if (!isReleased.value) {
            exoPlayer.removeListener(listener)
            exoPlayer.release()
            isReleased.value = true
        }
    }

    DisposableEffect(lifecycleOwner) {

        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    // Clearing playWhenReady pauses playback but keeps the prepared media, so
                    // ON_RESUME can continue from the same point.
                    exoPlayer.playWhenReady = false
                }

                Lifecycle.Event.ON_RESUME -> {
                    exoPlayer.playWhenReady = true
                }

                Lifecycle.Event.ON_DESTROY -> {
                    releasePlayer()
                }

                else -> {}
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        // Removes the observer before releasing, so no lifecycle event can reach a player that is
        // already released.
        OnDisposeHandler {
            lifecycleOwner.lifecycle.removeObserver(observer)
            releasePlayer()
        }
    }

    // Runs again whenever mediaSource changes, replacing the current source and preparing it
    // again.
    LaunchedEffect(mediaSource) {
        exoPlayer.apply {
            playWhenReady = true
            // Only sets volume to 0 when muted is true; muted = false leaves the volume the player
            // already has.
            if (muted) this.volume = 0f
            // REPEAT_MODE_ONE loops the single media item indefinitely.
            if (repeat) this.repeatMode = Player.REPEAT_MODE_ONE
            addListener(listener)
            setMediaSource(mediaSource)
            prepare()
        }
    }

    AndroidView(
        modifier = modifier,
        factory = { androidViewContext ->
            PlayerView(androidViewContext).apply {
                // No buffering spinner, and a white shutter and background, so the view shows
                // plain white until frames arrive. RESIZE_MODE_FILL stretches the video to the
                // view's bounds, ignoring its aspect ratio.
                this.setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
                this.setShutterBackgroundColor(Color.White.toArgb())
                this.setBackgroundColor(Color.White.toArgb())
                this.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                this.useController = false
                this.player = exoPlayer
            }
        }
    )
}
