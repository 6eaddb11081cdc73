/*
 * Empty class, so its instances carry no state.
 */
package com.example.commonlib.eventbus;

public class IsAlterationFinishEvent {
}
