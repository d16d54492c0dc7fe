/*
 * Gathers eleven response mappers as private constructor dependencies: check box, copy text,
 * spacer, text, star rating, column, row, divider, image, padded column and form. It declares no
 * body and adds no logic of its own.
 */
package network.mapper

class ItemResponseMapper(
    private val checkBoxResponseMapper: CheckBoxResponseMapper,
    private val copyTextResponseMapper: CopyTextResponseMapper,
    private val spacerResponseMapper: SpacerResponseMapper,
    private val textResponseMapper: TextResponseMapper,
    private val starRatingResponseMapper: StarRatingResponseMapper,
    private val columnResponseMapper: ColumnResponseMapper,
    private val rowResponseMapper: RowResponseMapper,
    private val dividerResponseMapper: DividerResponseMapper,
    private val imageResponseMapper: ImageResponseMapper,
    private val paddedColumnMapper: PaddedColumnMapper,
    private val formResponseMapper: FormResponseMapper,
)
