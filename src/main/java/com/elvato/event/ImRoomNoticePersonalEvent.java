/*
 * Event object carrying one KickedTargetBean, set by the constructor and exposed as a public
 * field.
 */
package com.elvato.event;

import com.elvato.interactiveslives.bean.KickedTargetBean;

public class ImRoomNoticePersonalEvent {
    public ImRoomNoticePersonalEvent(KickedTargetBean msgBean) {
        kickedTargetBean = msgBean;
    }

    public KickedTargetBean kickedTargetBean;

}
