/*
 * Empty class with no fields, so only its type can tell its instances apart.
 */
package com.example.commonlib.eventbus;

public class BindSuperiorEvent {
}
