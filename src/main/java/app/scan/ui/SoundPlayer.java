package app.scan.ui;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * Helper class for playing sounds.
 */
public class SoundPlayer {
    private SoundPool soundPool;
    /**
     * -1 means no sound is loaded. play() checks this before playing.
     */
    private int soundId = -1;

    public void release() {
        if (soundPool != null) {
            // An IllegalStateException from release is ignored so that the fields below are still
            // reset.
            try {
                soundPool.release();
            } catch (IllegalStateException ignore) {}
            // Clearing both fields makes repeat release calls no-ops and turns later play() calls
            // into no-ops.
            soundPool = null;
            soundId = -1;
        }
    }

    /**
     * Loads a sound resource into memory.
     * @param context a context
     * @param soundResourceId an id of the sound resource; values of 0 or less are ignored
     */
    public void load(Context context, int soundResourceId){
        if (soundResourceId > 0 ) {

            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            release();
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(1)
                    .setAudioAttributes(attributes)
                    .build();

            // Loading is asynchronous, so a play() right after load may produce no sound.
            soundId = soundPool.load(context, soundResourceId, 1);
        }
    }

    /**
     * Try to play the sound.
     * It will fail with no feedback if the sound was not properly loaded with
     * {@link #load(Context, int)}.
     */
    public void play() {
        if (soundPool != null && soundId != -1) {
            // Full volume on both channels, priority 1, no loop, normal playback rate.
            soundPool.play(soundId, 1, 1, 1, 0, 1);
        }
    }

}
