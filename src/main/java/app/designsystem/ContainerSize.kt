/*
 * Two container sizes: BIG maps to headlineLarge text and SMALL to headlineSmall.
 */
package app.designsystem

enum class ContainerSize {
    BIG, SMALL
}
