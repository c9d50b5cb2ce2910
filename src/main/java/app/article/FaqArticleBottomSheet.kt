package app.article

import ye.ActionHandler

/**
 * Everything this sheet does comes from ActionHandler; the class adds no members.
 */
class FaqArticleBottomSheet : ActionHandler()
