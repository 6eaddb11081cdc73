/*
 * Process-wide holder that returns the registered HostConfig, or a lazily built EmptyHostConfig
 * until registerHostConfig is called; a later registration replaces the earlier one.
 */
package com.business.zhi20.v2.douyinapi.base

object HostConfigManager {
    val hostConfig :HostConfig
        get(){
            return registeredConfig?:emptyHostConfig
        }
    private var registeredConfig :HostConfig? = null
    private val emptyHostConfig by lazy {
        EmptyHostConfig()
    }
    fun registerHostConfig(hostConfig: HostConfig){
        this.registeredConfig = hostConfig
    }
}
