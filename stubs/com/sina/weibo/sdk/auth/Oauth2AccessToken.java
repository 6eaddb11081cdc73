/** Stand-in for the Sina Weibo SDK (the served 11.x has another API and native code): the token a login gives; the stand-in never logs in, so none is made. */
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
}
