package injection

/** The pages get no CSS. */
class NoOpCssInjector : CssInjector
