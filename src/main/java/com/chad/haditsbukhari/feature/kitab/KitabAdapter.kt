/*
 * Binds Hadits rows to the item_kitab layout for the list in KitabActivity, with each holder
 * showing one hadith's number and bab. The click listener is read when a holder is created, so it
 * must be set on the adapter before rows appear.
 */
package com.chad.haditsbukhari.feature.kitab

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.chad.haditsbukhari.R
import com.chad.haditsbukhari.base.BaseListAdapter
import com.chad.haditsbukhari.base.BaseViewHolder
import com.chad.haditsbukhari.model.Hadits

class KitabAdapter(context: Context) : BaseListAdapter<Hadits, BaseViewHolder<*>>(context) {

    inner class KitabAdapterHolder(itemView: View, onItemClickListener: OnItemClickListener?) :
        BaseViewHolder<Hadits?>(itemView, onItemClickListener) {

        private val tvSubtitle: TextView
        private val tvTitle: TextView

        init {
            tvSubtitle = itemView.findViewById(R.id.tvSubtitle)
            tvTitle = itemView.findViewById(R.id.tvTitle)
        }

        /**
         * Items that are not Hadits leave the row's previous text in place. For id 12 the title
         * reads "Hadits No 12".
         */
        override fun bind(item: Any?) {
            if (item is Hadits) {
                tvTitle.text = "Hadits No " + item.id
                tvSubtitle.text = item.bab
            }
        }
    }

    /**
     * Ids are list positions, so they follow row order rather than the hadith id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemResourceLayout(viewType: Int): Int {
        return R.layout.item_kitab
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KitabAdapterHolder {
        return KitabAdapterHolder(getView(parent, viewType), onItemClickListener)
    }
}
