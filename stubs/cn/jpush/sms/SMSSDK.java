// Stand-in for JSMS's SMSSDK (cn.jpush.sms), with no network and no SMS. getSmsCode accepts an
// 11-digit phone number and issues the code made of its last 4 digits reversed
// (13812345678 -> "8765"), written to the log (tag "SMSSDK") in place of the text message;
// getCodeSuccess gets the number back. checkSmsCodeAsyn accepts only the code last issued for that
// number in this process. Answers come on the main thread. Error codes: 3001 bad number,
// 3002 no code sent to the number, 3003 wrong code.
package cn.jpush.sms;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jpush.sms.listener.SmscheckListener;
import cn.jpush.sms.listener.SmscodeListener;

import java.util.HashMap;
import java.util.Map;

public class SMSSDK {
    private static final SMSSDK INSTANCE = new SMSSDK();

    private final Map<String, String> issued = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static SMSSDK getInstance() {
        return INSTANCE;
    }

    public void getSmsCode(final String phone, String templateId, final SmscodeListener listener) {
        if (phone == null || !phone.matches("\\d{11}")) {
            main.post(() -> listener.getCodeFail(3001, "invalid phone number"));
            return;
        }
        final String code = new StringBuilder(phone.substring(7)).reverse().toString();
        // A code kept here never expires, can be checked again after a match, and a number may be
        // sent codes with no pause, whereas JSMS codes expire and JSMS limits how often it sends
        // them.
        issued.put(phone, code);
        Log.i("SMSSDK", "code for " + phone + " (template " + templateId + "): " + code);
        main.post(() -> listener.getCodeSuccess(phone));
    }

    public void checkSmsCodeAsyn(String phone, final String code, final SmscheckListener listener) {
        String expected = issued.get(phone);
        if (expected == null) {
            main.post(() -> listener.checkCodeFail(3002, "no code was sent to this number"));
        } else if (!expected.equals(code)) {
            main.post(() -> listener.checkCodeFail(3003, "wrong code"));
        } else {
            main.post(() -> listener.checkCodeSuccess(code));
        }
    }
}
