/*
 * Marker supertype extended by the auth, share and ticket service interfaces.
 */
package com.business.zhi20.v2.douyinapi.base

interface IHostService
