/*
 * Holds a SizeMapper and a VariantMapper as private dependencies, with no body.
 */
package network.mapper

class CopyTextResponseMapper(
    private val sizeMapper: SizeMapper,
    private val variantMapper: VariantMapper,
)
