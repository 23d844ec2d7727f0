/*
 * Wraps a response in which result holds the list of AppClazz entries, next to a msg text and a
 * numeric error_code; Gson fills all three from the matching JSON keys.
 */
package com.quadanex.yuedu.model.bean.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppClazzBean {

    @SerializedName("result")
    private List<AppClazz> result;
    @SerializedName("msg")
    private String msg;
    /**
     * An absent error_code key leaves this at 0, the same value as an explicit 0 from the JSON.
     */
    @SerializedName("error_code")
    private int errorCode;

    public void setResult(List<AppClazz> result) {
        this.result = result;
    }

    public List<AppClazz> getResult() {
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
                "AppClazzBean{" +
                        "result = '" + result + '\'' +
                        ",msg = '" + msg + '\'' +
                        ",error_code = '" + errorCode + '\'' +
                        "}";
    }
}
