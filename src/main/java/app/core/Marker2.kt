package app.core

/**
 * Marker interface.
 */
interface Marker2
