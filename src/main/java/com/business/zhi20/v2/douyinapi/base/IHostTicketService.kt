/*
 * Host-side suspend calls that fetch client and per-user access codes wrapped in OpenResult.
 */
package com.business.zhi20.v2.douyinapi.base

interface IHostTicketService :IHostService{
    suspend fun getClientCode(clientKey:String):OpenResult<String>?
    suspend fun getAccessCode(clientKey:String,openid:String):OpenResult<String>?
}
