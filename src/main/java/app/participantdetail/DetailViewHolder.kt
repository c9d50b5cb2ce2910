/*
 * Wraps an inflated InfoRowsBinding as a RecyclerView row holder. Only its root view is kept.
 */
package app.participantdetail

import androidx.recyclerview.widget.RecyclerView
import app.databinding.InfoRowsBinding

class DetailViewHolder(binding: InfoRowsBinding) :
        RecyclerView.ViewHolder(binding.root)
