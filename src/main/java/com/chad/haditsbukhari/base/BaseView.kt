package com.chad.haditsbukhari.base

/**
 * Screens split setup into view lookup in initView and listener wiring in initListener.
 */
interface BaseView {

    /**
     * Initial all component views
     */
    fun initView()

    /**
     * Initial listener of views
     */
    fun initListener()
}
