/*
 * Empty class, so its instances carry no fields, only their type.
 */
package com.example.commonlib.eventbus;

public class FinishActivityEvent {
}
