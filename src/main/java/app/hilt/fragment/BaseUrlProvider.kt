package app.hilt.fragment

/**
 * The state of the register-to-IxviLia dialog: it has nothing that changes, so the one object
 * stands for every state.
 */
data object BaseUrlProvider
