/*
 * Fills the contact bottom sheet's views from a ContactInfo each time the observed value changes,
 * and hides any row whose text comes out blank. Social links are rebuilt from scratch into
 * socialContainer. Each row is inflated from HeaderBinding and wired to a SocialLinkClickListener,
 * while the action button gets a ContactActionClickListener. Only after every field is set does it
 * swap the loader for the content view.
 */
package app.contact

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.databinding.HeaderBinding
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment

class ContactInfoObserver(val fragment: ContactBottomSheetFragment) :
    Observer<ContactInfo?> {

    override fun onChanged(contactInfo: ContactInfo?) {
        // A null value leaves the views untouched, so the loader stays showing until real data
        // arrives.
        if (contactInfo == null) return

        with(fragment.binding!!) {
            // Description
            text.text = contactInfo.description
            text.isVisible = text.text.isNotBlank()

            // Organization
            organization.text = contactInfo.address.organization
            organization.isVisible = !organization.text.isNullOrBlank()

            // Address
            street.text = buildString {
                append(contactInfo.address.street.orEmpty())
                // The space always joins the two parts, so with both missing the text is a single
                // space, which the isNotBlank check below still hides.
                append(" ")
                append(contactInfo.address.houseNumber.orEmpty())
            }
            street.isVisible = street.text.isNotBlank()

            postalcode.text = buildString {
                append(contactInfo.address.postalCode.orEmpty())
                append(" ")
                append(contactInfo.address.city.orEmpty())
            }
            postalcode.isVisible = postalcode.text.isNotBlank()

            // Phone & email
            phone.text = contactInfo.phoneNumber
            phoneContainer.isVisible = phone.text.isNotBlank()

            email.text = contactInfo.emailAddress
            emailContainer.isVisible = email.text.isNotBlank()

            // Social links
            socialContainer.removeAllViews()
            contactInfo.socialLinks.forEachIndexed { index, link ->
                HeaderBinding.inflate(fragment.layoutInflater, socialContainer, true).apply {
                    icon.setImageResource(
                        link.icon?.imageRes ?: Icon.GENERAL_SOCIAL.imageRes
                    )
                    label.text = link.name
                    // Every row except the last gets a divider; with three links, indexes 0 and 1
                    // show one and index 2 does not.
                    divider.isVisible = index != contactInfo.socialLinks.lastIndex

                    container.setOnClickListener(SocialLinkClickListener(fragment, link))
                }
            }

            // Action button
            actionButton.setOnClickListener(ContactActionClickListener(fragment, contactInfo))
            actionButton.isVisible = contactInfo.website != null

            // Hide loader and show content
            fragment.binding!!.loader.isVisible = false
            fragment.binding!!.content.isVisible = true
        }
    }
}
