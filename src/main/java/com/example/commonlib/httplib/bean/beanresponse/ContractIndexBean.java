/*
 * An empty class with no fields, methods or explicit superclass.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class ContractIndexBean {

}
