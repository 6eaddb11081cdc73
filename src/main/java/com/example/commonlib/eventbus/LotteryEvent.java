/*
 * Empty class with no fields, so its instances hold no data.
 */
package com.example.commonlib.eventbus;

public class LotteryEvent {
}
