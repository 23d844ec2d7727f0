/*
 * Envelope whose result is a bare boolean, which reads false when missing.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the app shows novels (besides comics).
 */
public class LockBean extends BaseBean {

    @SerializedName("result")
    private boolean result;

    public boolean getResult() {
        return result;
    }
}
