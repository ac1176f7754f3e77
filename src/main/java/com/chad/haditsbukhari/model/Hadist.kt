package com.chad.haditsbukhari.model

/**
 * Plain mutable record of five string fields, each defaulting to empty.
 */
class Hadist {
    var no:String = ""
    var kitab:String= ""
    var bab:String= ""
    var arab:String= ""
    var terjemah:String = ""
}
