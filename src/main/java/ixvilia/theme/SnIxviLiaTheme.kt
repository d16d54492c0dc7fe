package ixvilia.theme

/**
 * Returned by IxviLiaTheme.value() when the flavor is "sn".
 */
internal class SnIxviLiaTheme : IxviLiaTheme(sncolors.ixviLiaColor)
