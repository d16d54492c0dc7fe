package app.award.upgrade

/**
 * The newer action of a server-driven component (the first version is [MideNexAction]).
 * No caller reads its fields.
 */
sealed interface MideNexActionV2
