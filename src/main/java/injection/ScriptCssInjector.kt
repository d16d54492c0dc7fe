package injection

/** The pages get their CSS through an injected script (the lh, lx, os and sn apps). */
class ScriptCssInjector : CssInjector
