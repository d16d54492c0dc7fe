package desy.flavor

/**
 * The flavour the design-system theme gives when none is provided: the one of its default (secondary) palette.
 */
object FlavorProvider {
    val defaultFlavor: Flavor = Flavor.Lufthansa
}
