/*
 * Adds no data field, so only the shared status and error fields are read.
 */
package com.example.commonlib.httplib.bean;

public class AmendOrderAddressBean extends BaseResponseBean {
}
