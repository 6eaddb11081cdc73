/*
 * A free-form map of user info whose values are untyped Objects, so each read needs a cast; it
 * declares no fields of its own.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.HashMap;

public class OverseaUserinfo extends HashMap<String, Object> implements Serializable {
}
