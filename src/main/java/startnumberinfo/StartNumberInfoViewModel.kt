package startnumberinfo

import app.base.ActionHandler

/**
 * The start-number info sheet only shows text; its view model carries no state of its own.
 */
class StartNumberInfoViewModel : ActionHandler()
