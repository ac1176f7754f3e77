/*
 * Binds each Hadits search result to a row of the item_search layout, with its number as the title
 * and its bab as the subtitle. It passes the adapter's click listener to each holder, so taps
 * reach the activity.
 */
package com.chad.haditsbukhari.feature.search

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.haditsbukhari.R
import com.chad.haditsbukhari.base.BaseListAdapter
import com.chad.haditsbukhari.base.BaseViewHolder
import com.chad.haditsbukhari.model.Hadits

class SearchAdapter(context: Context) : BaseListAdapter<Hadits, BaseViewHolder<*>>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchAdapterHolder {
        return SearchAdapterHolder(getView(parent, viewType), onItemClickListener)
    }

    /**
     * Ids are list positions, so they are not tied to a record and change whenever the list is
     * replaced.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemResourceLayout(viewType: Int): Int {
        return R.layout.item_search
    }

    inner class SearchAdapterHolder(itemView: View, onItemClickListener: BaseListAdapter.OnItemClickListener?) : BaseViewHolder<Hadits>(itemView, onItemClickListener){
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val tvSubtitle: TextView = itemView.findViewById(R.id.tvSubtitle)

        override fun bind(item: Any?) {
            (item as? Hadits)?.apply {
                tvTitle.text = "Hadits No " + id
                tvSubtitle.text = bab
            } // apply
        }

    }
}
