/*
 * A Serializable type with no fields, so an instance carries no data of its own.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class GiftTakePutBean implements Serializable {
}
