// Stand-in for JSMS's SmscheckListener (cn.jpush.sms.listener).
package cn.jpush.sms.listener;

public interface SmscheckListener {

    void checkCodeSuccess(String code);

    void checkCodeFail(int errCode, String errMsg);
}
