package aztheme

/** The az flavour's colours. */
typealias AzColors = app.theme3.AppColors
