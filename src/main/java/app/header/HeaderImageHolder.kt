/*
 * Holds one header row that shows an image, built by inflating its layout under a parent without
 * attaching it. Clicks on the row go to the given callback, and clearImage lets recycling code
 * drop the loaded picture.
 */
package app.header

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import nl.meetmijntijd.greatrun.R
import android.view.ViewGroup
import app.databinding.ActionCardBinding as HeaderImageBinding
import app.listeners.Recyclable
import coil.clear
import nu.veldezo.event_core.setOnItemClickListener

class HeaderImageHolder(
    val binding: HeaderImageBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root), Recyclable {

    init {
        setOnItemClickListener(onClick)
    }

    override fun clearImage() {
        // Cancels any Coil request still loading into this view before removing the drawable, so a
        // late result cannot appear on a reused row.
        binding.image.clear()
        binding.image.setImageDrawable(null)
    }

    companion object {
        fun create(parent: ViewGroup, onItemClick: (Int) -> Unit) = HeaderImageHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_explore_header_image, parent, false),
            onItemClick
        )
    }
}
