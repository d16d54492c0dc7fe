package network.mapper

/**
 * Takes SpacerSizeMapper, not SizeMapper.
 */
class SpacerResponseMapper(
    private val spacerSizeMapper: SpacerSizeMapper,
)
