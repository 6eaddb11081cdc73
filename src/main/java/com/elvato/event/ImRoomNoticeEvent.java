package com.elvato.event;

/**
 * 功能:聊天室公告
 */


public class ImRoomNoticeEvent {
}
