/*
 * Collects a feedback text and a phone number, checks that both are non-empty, and sends them with
 * the current user's id. A completed request closes the screen, and a failed one shows a toast. A
 * text watcher added in initClick keeps a character counter under the feedback box, and onDestroy
 * removes it.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.UserInfo;
import com.quadanex.yuedu.model.remote.RemoteRepository;
import com.quadanex.yuedu.ui.base.BaseActivity;
import com.quadanex.yuedu.utils.ToastUtils;
import com.quadanex.yuedu.utils.UserSession;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NewReportActivity extends BaseActivity {

    @BindView(R.id.et_suggest)
    public EditText etSuggest;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.tv_suggest_size)
    public TextView tvSuggestSize;

    /**
     * Kept so onDestroy can remove the same watcher instance that initClick added.
     */
    private TextWatcher textWatcher;

    public static void start(Context context){
        context.startActivity(new Intent(context, NewReportActivity.class));
    }

    @Override
    protected void setUpToolbar(Toolbar toolbar) {
        super.setUpToolbar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_read_arrow_left);
            actionBar.setTitle("");
        }
    }

    @OnClick(R.id.ll_report)
    public void onReportClick(){
        // The checks run in order, feedback first, so with both fields empty only the feedback
        // toast shows. Neither text is trimmed, so a field of spaces passes.
        String editSug =  etSuggest.getText().toString();
        String editPhone = etPhone.getText().toString();
        if (TextUtils.isEmpty(editSug)){
            ToastUtils.showToast("请填写反馈信息");
            return;
        }
        if (TextUtils.isEmpty(editPhone)){
            ToastUtils.showToast("请填写手机号");
            return;
        }
        UserInfo user = UserSession.getInstance().getCurrentUser();
        // finish runs only in onComplete, so the screen closes only after the server confirms; on
        // failure the typed text stays for another try.
        RemoteRepository.getInstance().
                submitFeedback(user.getId(),editSug,editPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) { }
                    @Override
                    public void onComplete() {
                        finish();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e("onReportClick",e.toString());
                        ToastUtils.showToast("提交失败");
                    }
                });
    }

    @Override
    protected void initWidget() {
        super.initWidget();

    }

    @Override
    protected void initClick() {
        super.initClick();
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Shows the current length against 500; for example twelve characters show
                // "12/500". This watcher only displays the count and does not cut the text.
                tvSuggestSize.setText(charSequence.length()+"/500");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        etSuggest.addTextChangedListener(textWatcher);
    }

    @Override
    protected void processLogic() {
        super.processLogic();
    }

    @Override
    protected void onDestroy() {
        // Detaches the watcher added in initClick before the base class's teardown runs.
        etSuggest.removeTextChangedListener(textWatcher);
        super.onDestroy();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_new_repoort;
    }
}
