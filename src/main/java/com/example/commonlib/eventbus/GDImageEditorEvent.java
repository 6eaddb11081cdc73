/*
 * Carries one jump_id string, stored as passed, which may be null.
 */
package com.example.commonlib.eventbus;

public class GDImageEditorEvent {
    public String jump_id;

    public GDImageEditorEvent(String jump_id) {
        this.jump_id = jump_id;
    }
}
