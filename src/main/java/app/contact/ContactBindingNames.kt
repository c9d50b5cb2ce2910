/*
 * Read-only extension getters give views of EventSummaryBinding the names the contact sheet's code
 * uses. Each returns the view the binding already holds, so they add no lookups or state.
 */
package app.contact

import app.databinding.EventSummaryBinding

/*
 * The contact sheet's views under the names its code uses; the binding class the mapper creates
 * for fragment_contact_bottom_sheet declares them under general names.
 */
val EventSummaryBinding.container get() = frameLayout
/**
 * A binding field renamed in the layout only needs its getter changed here; callers keep using the
 * contact names.
 */
val EventSummaryBinding.content get() = linearLayout
val EventSummaryBinding.loader get() = progressBar
val EventSummaryBinding.text get() = footerNoteView
val EventSummaryBinding.organization get() = valueView
val EventSummaryBinding.street get() = footerView
val EventSummaryBinding.postalcode get() = detailView
val EventSummaryBinding.phoneContainer get() = summaryLayout
val EventSummaryBinding.phone get() = noteView
val EventSummaryBinding.emailContainer get() = relativeLayout
val EventSummaryBinding.email get() = titleView
val EventSummaryBinding.socialContainer get() = footerLayout
