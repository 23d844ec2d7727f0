// Stand-in for JSMS's SmscodeListener (cn.jpush.sms.listener).
package cn.jpush.sms.listener;

public interface SmscodeListener {

    void getCodeSuccess(String phone);

    void getCodeFail(int errCode, String errMsg);
}
