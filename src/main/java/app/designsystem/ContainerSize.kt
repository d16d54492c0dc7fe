package app.designsystem

/**
 * BIG maps to headlineLarge content text, SMALL to headlineSmall.
 */
internal enum class ContainerSize {
    BIG, SMALL
}
