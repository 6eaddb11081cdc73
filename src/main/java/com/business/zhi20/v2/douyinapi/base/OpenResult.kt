/*
 * Result carrying an error code, a message and optional data; errCode 0 means success, and data
 * stays null when the two-argument constructor is used.
 */
package com.business.zhi20.v2.douyinapi.base

class OpenResult<T> {
    val errCode:Int
    val msg:String
    constructor(errCode:Int,msg:String){
        this.errCode = errCode
        this.msg = msg
    }
    constructor(errCode:Int,msg:String,data:T?){
        this.errCode = errCode
        this.msg = msg
        this.data = data
    }
    var data:T? = null
        private set
    fun isSuccess() = errCode == 0
}
