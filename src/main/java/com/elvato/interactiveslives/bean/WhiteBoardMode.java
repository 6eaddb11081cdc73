/*
 * Two string constants naming the whiteboard modes, interactive and playback.
 */
package com.elvato.interactiveslives.bean;

public class WhiteBoardMode {
    /**
     * 交互模式 "interaction"
     * 回放模式 "player"
     */
    public static final String INTERACTION = "interaction";
    public static final String PLAYBACK = "player";
}
