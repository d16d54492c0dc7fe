package boardingpass.model

/** An item of a leg's boarding-pass list that the pass web-view presenter has rendered. */
interface UiModel
