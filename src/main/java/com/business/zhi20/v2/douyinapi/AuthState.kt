/*
 * Declares two auth roles, Host and Client, with no behavior attached.
 */
package com.business.zhi20.v2.douyinapi

enum class AuthState {
    Host, Client
}
