/*
 * Callback for a cell click that carries no arguments.
 */
package com.chad.haditsbukhari.base

interface CellClickListener {
    fun onCellClickListener()
}
