package app.irregular.model

/** An entry of an irregularity section's list: a text ([CardModel]) or a button ([BookingsCard]). */
sealed interface ActionItem
