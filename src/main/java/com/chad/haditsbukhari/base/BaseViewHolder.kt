/*
 * Base view holder that makes the whole row clickable and forwards each click, with the holder's
 * adapter position, to an optional listener; subclasses only implement bind, which the adapter
 * calls with an item from its list.
 */
package com.chad.haditsbukhari.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(
    itemView: View,
    private val onItemClickListener: BaseListAdapter.OnItemClickListener?
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    init {
        itemView.setOnClickListener(this)
    }

    /**
     * Bind the object/model and show it as view data
     */
    abstract fun bind(item: Any?)

    override fun onClick(view: View?) {
        if (onItemClickListener != null) {
            // adapterPosition is RecyclerView.NO_POSITION (-1) if the row is clicked while its
            // item is being removed, and the listener gets that value unchanged.
            onItemClickListener.onItemClick(view, adapterPosition)
        }
    }
}
