/*
 * Names the two fill modes, FillHeight and Square24, as plain enum constants that carry no data.
 */
package offer

enum class TelbeLixFill {
    FillHeight,
    Square24,
}
