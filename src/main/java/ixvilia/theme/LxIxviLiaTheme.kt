package ixvilia.theme

/**
 * Returned by IxviLiaTheme.value() when the flavor is "lx".
 */
internal class LxIxviLiaTheme : IxviLiaTheme(lxcolors.onBackground)
