/*
 * Empty class, so its instances hold no data, only a type.
 */
package com.example.commonlib.eventbus;

public class IntentInvoiceEvent {
}
