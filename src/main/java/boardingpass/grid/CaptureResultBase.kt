/*
 * Host view type the grid presenter attaches to; adds nothing.
 */
package boardingpass.grid

import boardingpass.ui.BoardingPassView

interface CaptureResultBase : BoardingPassView
