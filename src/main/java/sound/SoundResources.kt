package sound

import resources.R

/** Sounds of the ID capture: [defaultSound] is the short beep played when a document is captured. */
object SoundResources {
    val defaultSound: Int = R.raw.id_capture_beep
}
