/*
 * Holds a phone code and, optionally, a country. The one-argument constructor sets only phoneCode
 * and leaves country null.
 */
package com.example.commonlib.eventbus;

public class CityPhoneEvent {
    public String country;
    public String phoneCode;

    public CityPhoneEvent(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public CityPhoneEvent(String country, String phoneCode) {
        this.country = country;
        this.phoneCode = phoneCode;
    }
}
