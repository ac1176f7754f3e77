/*
 * Renders favourite Hadits rows showing number, kitab and bab. Taps on a row or its delete button
 * go to an ItemClickListener together with the row's position. The listener is set through
 * setClickListener, and the receiver looks the item up by that position.
 */
package com.chad.haditsbukhari.feature.favorite

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.haditsbukhari.R
import com.chad.haditsbukhari.base.BaseListAdapter
import com.chad.haditsbukhari.base.BaseViewHolder
import com.chad.haditsbukhari.model.Hadits

class FavoriteAdapter(context: Context) : BaseListAdapter<Hadits, BaseViewHolder<*>>(context) {

    inner class FavoriteAdapterHolder(itemView: View, onItemClickListener: OnItemClickListener?) :
        BaseViewHolder<Hadits>(itemView, onItemClickListener){
        private val llForm: LinearLayout = itemView.findViewById(R.id.llForm)
        private val tvNoHadits: TextView = itemView.findViewById(R.id.tvNoHadits)
        private val tvKitab: TextView = itemView.findViewById(R.id.tvKitab)
        private val tvBab: TextView = itemView.findViewById(R.id.tvBab)
        private val ibDelete: ImageButton = itemView.findViewById(R.id.ibDelete)


        override fun bind(item: Any?) {
            val mData = item as? Hadits
            mData?.let {
                // String templates print a null kitab or bab as the text null.
                tvNoHadits.text = "${mData.id}"
                tvKitab.text = "${mData.kitab}"
                tvBab.text = "${mData.bab}"
            }
        }

        init {
            llForm.setOnClickListener(this)
            ibDelete.setOnClickListener(this)
        }

        /**
         * Goes to the adapter's own mClickListener, not the listener passed to BaseViewHolder;
         * with none set, the tap is ignored.
         */
        override fun onClick(view: View?) {
            mClickListener?.onItemClick(view = view, position = adapterPosition)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteAdapterHolder {
        return FavoriteAdapterHolder(getView(parent, viewType), onItemClickListener)
    }

    private var mClickListener: ItemClickListener? = null

    fun setClickListener(itemClickListener: ItemClickListener?) {
        this.mClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    /**
     * Ids are row positions, not hadits ids, so they change when rows shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun getItemResourceLayout(viewType: Int): Int {
        // Every viewType uses the same row layout.
        return R.layout.item_favorite
    }

}
