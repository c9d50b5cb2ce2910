/*
 * Plain list row holder that exposes a single-text binding and adds no behavior of its own.
 */
package app.viewholder

import androidx.recyclerview.widget.RecyclerView

import app.databinding.SingleTextBinding

class DetailViewHolder(val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root)
