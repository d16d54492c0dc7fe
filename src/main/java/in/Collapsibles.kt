package `in`

/**
 * Text styles of collapsible sections. Typography accepts a value but keeps none, and nothing reads
 * one, so it holds no styles here.
 */
class Collapsibles
