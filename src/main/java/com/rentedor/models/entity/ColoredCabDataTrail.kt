/*
 * Pairs a CabDataTrail with a color int, which defaults to 0x000000.
 */
package com.rentedor.models.entity

data class ColoredCabDataTrail(
    val cabDataTrail: CabDataTrail,
    val color: Int = 0x000000
)
