/*
 * Holds a name and phone that cannot change, plus a mutable, nullable address.
 */
package com.elvato.interactiveslives.bean

data class AddressBean(val username:String,
                       val phone:String,
                       var address: String?)
