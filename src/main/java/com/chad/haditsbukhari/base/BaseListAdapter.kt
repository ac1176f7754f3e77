/*
 * Generic RecyclerView adapter that owns a mutable item list and follows each change with the
 * matching notify call. Subclasses give the layout for each view type and create holders, and
 * onBindViewHolder hands each holder the item at its position. Items are matched with indexOf, so
 * equals on T decides whether addOrUpdate replaces an existing item or appends a new one.
 */
package com.chad.haditsbukhari.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T, VH : BaseViewHolder<*>>(
    protected var context: Context?
) : RecyclerView.Adapter<VH>() {

    protected var items: MutableList<T> = mutableListOf()
    var onItemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int = items.size

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the parent is passed so
     * the row's layout params are resolved against it.
     */
    protected fun getView(parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(parent.context).inflate(getItemResourceLayout(viewType), parent, false)
    }

    protected abstract fun getItemResourceLayout(viewType: Int): Int

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position])
    }

    private fun add(item: T) {
        items.add(item)
        // After the append, size minus one is the new item's index, e.g. the fourth item lands at
        // 3.
        notifyItemInserted(items.size - 1)
    }

    fun getItem(position: Int): T = items[position]

    fun addAll(items: List<T>) {
        for (item in items) {
            add(item)
        }
    }

    /**
     * Add or update item
     */
    fun addOrUpdate(item: T) {
        // indexOf returns the first item equal to this one, or -1 when none matches.
        val position = items.indexOf(item)
        if (position < 0) {
            add(item)
        } else {
            items[position] = item
            notifyItemChanged(position)
        }
    }

    /**
     * Add or update all items
     */
    fun addOrUpdate(items: MutableList<T>) {
        // The parameter shadows the field, so items here is the incoming list and this.items is
        // the adapter's list.
        val size = items.size

        if (size > 0) {
            for (i in 0 until size) {
                val item = items[i]
                val index = this.items.indexOf(item)
                if (index >= 0) {
                    this.items[index] = item
                } else {
                    // New items are announced one by one, while replaced items get no per-item
                    // notice; the full refresh below covers them, and it also runs when the
                    // incoming list is empty.
                    add(item)
                }
            }
        }
        notifyDataSetChanged()
    }

    fun remove(item: T) {
        val position = items.indexOf(item)
        // An item that is not in the list leaves the adapter unchanged.
        if (position > -1) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun insert(item: T, position: Int) {
        // position must be between 0 and the current size inclusive, or the list throws
        // IndexOutOfBoundsException.
        items.add(position, item)
        notifyItemInserted(position)
    }

    fun clear() {
        // The size is read before clearing so that the removal notice covers every former row; an
        // empty list gives a count of 0.
        val size = items.size
        items.clear()
        notifyItemRangeRemoved(0, size)
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}
