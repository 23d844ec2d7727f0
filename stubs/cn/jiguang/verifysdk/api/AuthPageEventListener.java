// Stand-in for JVerification's AuthPageEventListener (cn.jiguang.verifysdk.api): events of the
// one-key login page (codes in JVerificationInterface).
package cn.jiguang.verifysdk.api;

public interface AuthPageEventListener {

    void onEvent(int cmd, String msg);
}
