/*
 * Host-side suspend call that supplies a share ID, which may be null.
 */
package com.business.zhi20.v2.douyinapi.base

interface IHostShareService:IHostService {
    suspend fun getShareId():String?
}
