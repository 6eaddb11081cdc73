/*
 * Immutable Serializable holder of one status string, set only through the constructor.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class ServiceContractEvent implements Serializable {

    private String status;

    public ServiceContractEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
