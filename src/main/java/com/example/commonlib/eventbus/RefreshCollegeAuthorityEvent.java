/*
 * Empty class, so its instances carry no fields.
 */
package com.example.commonlib.eventbus;

public class RefreshCollegeAuthorityEvent {
}
