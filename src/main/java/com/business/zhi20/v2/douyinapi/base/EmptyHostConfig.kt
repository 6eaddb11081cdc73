/*
 * Fallback HostConfig that HostConfigManager returns until a real one is registered. Its auth
 * service ignores its arguments and returns a bean with every field null, and it keeps the default
 * null ticket service.
 */
package com.business.zhi20.v2.douyinapi.base

class EmptyHostConfig : HostConfig {
    override val clientKey: String
        get() = "YOUR_DOUYIN_CLIENT_KEY"
    override val authScopeList: List<String>
        get() = mutableListOf("user_info")


    override fun hostAuthService() = object : IHostAuthService{
        override suspend fun getUserInfoByCode(
            clientKey: String,
            code: String,
            grantPermission: String
        ): DouYinUserBean? {
            return DouYinUserBean()
        }

    }

    override fun hostShareService() = object :IHostShareService{
        override suspend fun getShareId(): String {
            return ""
        }

    }
}
