package ixvilia.theme

/**
 * Returned by IxviLiaTheme.value() when the flavor is "os".
 */
internal class OsIxviLiaTheme : IxviLiaTheme(oscolors.onSurfaceVariant)
