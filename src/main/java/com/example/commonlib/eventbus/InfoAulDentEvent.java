/*
 * Holds a Bitmap with two int codes, type and select_type. The bitmap is kept by reference, not
 * copied.
 */
package com.example.commonlib.eventbus;

import android.graphics.Bitmap;

public class InfoAulDentEvent {
    public Bitmap bitmap;
    public int type;
    public int select_type;

    public InfoAulDentEvent(Bitmap bitmap, int type, int select_type) {
        this.bitmap = bitmap;
        this.type = type;
        this.select_type = select_type;
    }
}
