/*
 * Host-side suspend call that turns an authorization code into user info, or null.
 */
package com.business.zhi20.v2.douyinapi.base

interface IHostAuthService:IHostService {
    suspend fun getUserInfoByCode(clientKey:String,code:String,grantPermission:String): DouYinUserBean?
}
