/*
 * Wraps a response whose result is a PageList, next to a msg text and a numeric error_code; Gson
 * fills each field from the key named in its annotation.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

/**
 * 积分记录
 */
public class ScoreLogBean{

    /**
     * result stays null when the JSON has no result key, while error_code reads 0 when its key is
     * absent.
     */
    @SerializedName("result")
    private PageList result;
    @SerializedName("msg")
    private String msg;
    @SerializedName("error_code")
    private int errorCode;

    public void setResult(PageList result) {
        this.result = result;
    }

    public PageList getResult() {
        return result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return
                "ScoreLogBean{" +
                        "result = '" + result + '\'' +
                        ",msg = '" + msg + '\'' +
                        ",error_code = '" + errorCode + '\'' +
                        "}";
    }
}
