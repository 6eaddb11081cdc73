package com.aliyun.player;

/** Stand-in for the Aliyun player SDK (vendor AAR, not on Maven Central): the player type that AliPlayerFactory hands out. */
public interface AliPlayer extends IPlayer {
}
