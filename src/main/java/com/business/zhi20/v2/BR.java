package com.business.zhi20.v2;

/**
 * Holds binding ids; 0 is the id that stands for every bindable property.
 */
public class BR {
    public static final int _all = 0;
}
