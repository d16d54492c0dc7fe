package app.idcapture

/**
 * Интерфейс, представляющий возможные режимы сканирования.
 */
sealed interface ScannerType
