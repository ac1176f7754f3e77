/*
 * Binds the home list rows. Each row shows its position as a number, the hadits's kitab as the
 * title, and a subtitle with the first hadits number taken from firstHaditsNumbers at the same
 * position. Item ids equal positions.
 */
package com.chad.haditsbukhari.feature.main

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.haditsbukhari.R
import com.chad.haditsbukhari.base.BaseListAdapter
import com.chad.haditsbukhari.base.BaseViewHolder
import com.chad.haditsbukhari.model.Hadits

/**
 * firstHaditsNumbers needs at least as many entries as there are rows, or bind throws an index
 * error.
 */
class MainAdapter(context: Context, var babCounts:Array<String>,var firstHaditsNumbers:Array<String>) : BaseListAdapter<Hadits, BaseViewHolder<*>>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainAdapterHolder {
        return MainAdapterHolder(getView(parent,viewType),onItemClickListener)
    }

    override fun getItemResourceLayout(viewType: Int): Int {
        return R.layout.item_main
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class MainAdapterHolder(itemview: View, onItemClickListener: OnItemClickListener?) : BaseViewHolder<Hadits>(itemview, onItemClickListener){
        private val tvTitle:TextView = itemView.findViewById(R.id.tvTitle)
        private val tvSubtitle:TextView = itemView.findViewById(R.id.tvSubtitle)
        private val tvNo:TextView =itemView.findViewById(R.id.tvNo)
        /**
         * When the item is not a Hadits, the number and title are not set, but the subtitle is
         * still set.
         */
        override fun bind(item: Any?) {
            val obj= item as? Hadits
            if (obj!=null){
                // Positions are zero-based, so the first row shows 1.
                tvNo.text="${adapterPosition+1}"
                tvTitle.text="${obj.kitab}"
            }
            tvSubtitle.text="Mulai Di Hadits No ${firstHaditsNumbers[adapterPosition]}"
        }

    }


}
