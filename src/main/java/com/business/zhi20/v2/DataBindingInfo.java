package com.business.zhi20.v2;

/**
 * An empty class that declares no fields or methods of its own.
 */
public class DataBindingInfo {}
