// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package frame

/** Pixel layout of a camera frame. */
enum class FrameFormat { ARGB, YUV }
