package com.example.commonlib.eventbus;

public class InfoInitDataEvent {
}
