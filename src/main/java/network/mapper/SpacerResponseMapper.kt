package network.mapper

/**
 * Despite the name sizeMapper, this takes SpacerSizeMapper, not SizeMapper.
 */
class SpacerResponseMapper(
    private val sizeMapper: SpacerSizeMapper,
)
