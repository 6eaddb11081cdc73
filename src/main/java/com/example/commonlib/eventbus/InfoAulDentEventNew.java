/*
 * Has the same Bitmap, type and select_type layout as InfoAulDentEvent, but is a separate type
 * that cannot be assigned to it.
 */
package com.example.commonlib.eventbus;

import android.graphics.Bitmap;

public class InfoAulDentEventNew {
    public Bitmap bitmap;
    public int type;
    public int select_type;

    public InfoAulDentEventNew(Bitmap bitmap, int type, int select_type) {
        this.bitmap = bitmap;
        this.type = type;
        this.select_type = select_type;
    }
}
