/*
 * Mutable holder for four values: medias and resource strings, and medias_type and end_time ints.
 * Accessors only store and return them, with no checks.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class VideoPlayCommerGuidance {

    private String medias;
    private int medias_type;
    /**
     * An int here, whereas UserLotteryLiveBean keeps end_time as a string, so the two cannot be
     * compared without converting one of them.
     */
    private int end_time;
    private String resource;

    public int getEnd_time() {
        return end_time;
    }

    public String getMedias() {
        return medias;
    }

    public int getMedias_type() {
        return medias_type;
    }

    public String getResource() {
        return resource;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public void setMedias(String medias) {
        this.medias = medias;
    }

    public void setMedias_type(int medias_type) {
        this.medias_type = medias_type;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }
}
