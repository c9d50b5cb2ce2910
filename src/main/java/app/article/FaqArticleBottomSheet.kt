package app.article

import app.base.ActionHandler

/**
 * Everything this sheet does comes from ActionHandler; the class adds no members.
 */
class FaqArticleBottomSheet : ActionHandler()
