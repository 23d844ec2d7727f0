/*
 * Superclass of the response types, which add their own "result" field and inherit getErrorCode().
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

/**
 * Response envelope {"error_code", "msg", "result"}; 0 means success. Responses whose result
 * nobody reads use it as is.
 */
public class BaseBean {

    /**
     * A reply with no error_code key leaves this at 0, which reads as success.
     */
    @SerializedName("error_code")
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }
}
