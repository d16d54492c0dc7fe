package ixvilia.theme

/**
 * Returned by IxviLiaTheme.value() when the flavor is "lh".
 */
internal class LhIxviLiaTheme : IxviLiaTheme(lhcolors.ixviLiaColor)
