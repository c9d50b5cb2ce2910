package app.about

import app.base.ActionHandler

/**
 * The about sheet's view model; the sheet reads the version, build and year itself.
 */
class AboutViewModel : ActionHandler()
