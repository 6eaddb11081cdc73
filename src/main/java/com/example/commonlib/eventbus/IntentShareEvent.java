/*
 * Empty class with no fields or methods.
 */
package com.example.commonlib.eventbus;

public class IntentShareEvent {
}
