/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.example.commonlib.eventbus;

public class ApplyLiveResultBean {

}
