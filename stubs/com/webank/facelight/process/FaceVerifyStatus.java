package com.webank.facelight.process;

/** Stand-in for WeBank's face verification SDK (vendor files, not on any registry): the kind of liveness check asked for. */
public class FaceVerifyStatus {
    public enum Mode { GRADE }
}
