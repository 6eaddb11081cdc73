/*
 * Empty class, so its instances hold no data.
 */
package com.example.commonlib.eventbus;

public class IndentityEvent {
}
