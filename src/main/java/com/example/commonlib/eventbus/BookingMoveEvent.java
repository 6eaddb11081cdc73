/*
 * Empty class with no state, so its instances differ only by type.
 */
package com.example.commonlib.eventbus;

public class BookingMoveEvent {
}
