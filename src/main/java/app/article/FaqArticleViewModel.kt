package app.article

import app.base.ActionHandler

/**
 * The FAQ article sheet's view model; everything comes from ActionHandler, it adds no members.
 */
class FaqArticleViewModel : ActionHandler()
