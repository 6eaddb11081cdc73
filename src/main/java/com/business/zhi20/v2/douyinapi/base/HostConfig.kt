/*
 * Client key, auth scopes and services a host supplies; the ticket service defaults to null.
 */
package com.business.zhi20.v2.douyinapi.base

interface HostConfig {
    val clientKey:String
    val authScopeList:List<String>
    fun hostAuthService(): IHostAuthService
    fun hostShareService():IHostShareService
    fun hostTickerService():IHostTicketService?{
        return null
    }
}
