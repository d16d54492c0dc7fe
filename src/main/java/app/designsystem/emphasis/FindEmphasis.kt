package app.designsystem.emphasis

import app.markdown.findEmphasisRange

/** The range the first *emphasis* of [text] takes once its markers are removed (0..0 for none). */
fun findEmphasis(text: String): IntRange = text.findEmphasisRange()
