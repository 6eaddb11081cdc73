/*
 * Empty class, so only the type itself tells its instances apart.
 */
package com.example.commonlib.eventbus;

public class JumpMainEvent {
}
