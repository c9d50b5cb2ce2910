/*
 * Passive list row holder that exposes a header binding and sets no listeners.
 */
package app.viewholder

import androidx.recyclerview.widget.RecyclerView

import app.databinding.GuidelineHeaderBinding

class InfoViewHolder(val binding: GuidelineHeaderBinding) : RecyclerView.ViewHolder(binding.root)
