// Stand-in for JVerification's VerifyListener (cn.jiguang.verifysdk.api).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {

    /** code 6000: content is the login token; 6002: the user closed the page, content says so. */
    void onResult(int code, String content, String operator);
}
