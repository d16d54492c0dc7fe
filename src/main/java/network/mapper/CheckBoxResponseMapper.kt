/*
 * Holds an ItemMapper as its only dependency and declares no methods.
 */
package network.mapper

class CheckBoxResponseMapper(
    private val itemMapper: ItemMapper,
)
