package ixvilia.theme

/**
 * Returned by IxviLiaTheme.value() when the flavor is "az".
 */
internal class AzIxviLiaTheme : IxviLiaTheme(azcolors.outline)
