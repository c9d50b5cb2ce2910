/*
 * Extension getters give FormBindingBase views further names; each just returns the view it
 * aliases, so nothing new is stored.
 */
package nu.veldezo.sportid.register

import app.databinding2.FormBindingBase

// The register form's views under the names the activity uses (activity_register).
internal val FormBindingBase.iconButton get() = closeButton
internal val FormBindingBase.titleText get() = subtitleView
internal val FormBindingBase.dateOfBirthEditText get() = firstNameInput
internal val FormBindingBase.passwordInput get() = phoneInput
