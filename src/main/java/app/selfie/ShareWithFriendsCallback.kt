/*
 * The callback receives the saved picture's Uri and sets it as the view model's shareWithFriends
 * value.
 */
package app.selfie

import android.net.Uri

/**
 * Hands the saved picture on to be shared with friends.
 */
class ShareWithFriendsCallback(private val viewModel: SelfieViewModel) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        viewModel.shareWithFriends.value = uri
    }
}
