package com.chad.haditsbukhari.helper

/**
 * Holds one global mutable flag, IS_LOAD_ADS, initially true.
 */
class Constant {
    companion object{
        var IS_LOAD_ADS = true
    }
}
