/*
 * Settings screen that shows the size of the book cache, clears it after confirmation, shows or
 * hides logout by session state, and opens the privacy, agreement and about pages. initData reads
 * the login state and fills cacheSize. onCleanClick uses that string to skip the dialog when
 * nothing is cached, and clearCache recomputes it after deleting. The @OnClick handlers are wired
 * by the binding class.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.quadanex.yuedu.R;
import com.quadanex.yuedu.event.LogoutEvent;
import com.quadanex.yuedu.ui.base.BaseActivity;
import com.quadanex.yuedu.utils.BookManager;
import com.quadanex.yuedu.utils.Constant;
import com.quadanex.yuedu.utils.FileUtils;
import com.quadanex.yuedu.utils.ToastUtils;
import com.quadanex.yuedu.utils.UserSession;

import org.greenrobot.eventbus.EventBus;

public class NewSettingActivity extends BaseActivity {

  @BindView(R.id.tv_cache)
  TextView tvCache;

  @BindView(R.id.ll_logout)
  LinearLayout llLogout;

  private String cacheSize;

  public static void start(Context context) {
    Intent intent = new Intent(context, NewSettingActivity.class);
    // FLAG_ACTIVITY_NEW_TASK lets start be called with a non-activity context, such as the
    // application context.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override
  protected void setupToolbar(Toolbar toolbar) {
    super.setupToolbar(toolbar);
    ActionBar supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setDisplayHomeAsUpEnabled(true);
      supportActionBar.setHomeAsUpIndicator(R.drawable.ic_read_arrow_left);
      // An empty title hides the action bar's default title and leaves only the back arrow.
      supportActionBar.setTitle("");
    }
  }

  @Override
  protected void initData() {
    super.initData();
    boolean isLoggedIn = UserSession.getInstance().isLoggedIn();
    // GONE removes the logout row from layout for guests. Visibility is set only here, so it does
    // not follow session changes made while the screen is open.
    llLogout.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
    updateCacheSize();
  }

  public void updateCacheSize() {
    // cacheSize keeps the formatted text, so the empty check and the dialog message use the same
    // string the label shows.
    cacheSize = FileUtils.formatSize(BookManager.getRootSize());
    tvCache.setText(cacheSize);
  }

  @Override
  protected void initViews() {
    super.initViews();
  }

  /**
   * The session is cleared before LogoutEvent is posted, so subscribers already see the logged-out
   * state when they handle the event.
   */
  @OnClick(R.id.ll_logout)
  public void onLogoutClick() {
    // 退出登录
    UserSession.getInstance().logout();

    // 发送登出事件
    EventBus.getDefault().post(new LogoutEvent());

    // 关闭当前 Activity
    finish();
  }

  @OnClick(R.id.rl_privacy)
  public void onPrivacyClick() {
    WebActivity.start(this, "https://static.reader.example/PrivacyPolicy.html");
  }

  @OnClick(R.id.rl_agreement)
  public void onAgreementClick() {
    WebActivity.start(this, "https://static.reader.example/useragree.html");
  }

  @OnClick(R.id.rl_about)
  public void onAboutClick() {
    NewAboutActivity.start(this);
  }

  @OnClick(R.id.rl_clean)
  public void onCleanClick() {
    // The check compares the formatted text to "0", ignoring case, so the dialog is skipped only
    // when formatSize returns exactly that text.
    if ("0".equalsIgnoreCase(cacheSize)) {
      ToastUtils.showToast("暂无缓存清除");
      return;
    }
    // Both buttons pass the dialog and button index to their handlers, and neither handler reads
    // them.
    AlertDialog dialog = new AlertDialog.Builder(this)
        .setTitle("清除缓存")
        .setMessage("确定要清除" + cacheSize + "缓存嘛?")
        .setPositiveButton("确定", (di, i) -> clearCache(di, i))
        .setNegativeButton("取消", (di, i) -> onCancelClean(di, i))
        .create();
    dialog.show();
  }

  private void clearCache(DialogInterface dialog, int which) {
    StatService.onEvent(getBaseContext(), "mine_clean", "");
    // Removes the cache root, the same tree whose size is shown. makeDir is used here only to get its path.
    FileUtils.deleteRecursive(FileUtils.makeDir(Constant.CACHE_ROOT_PATH).getPath());
    // The toast reports the size from before deletion. updateCacheSize must come after it, or the
    // toast would show the new size.
    ToastUtils.showToast("清除缓存" + cacheSize);
    // Recomputing refreshes both the label and cacheSize, so a second clean tap sees the current
    // size.
    updateCacheSize();
  }

  private static void onCancelClean(DialogInterface dialog, int which) {
    ToastUtils.showToast("已取消");
  }

  @Override
  protected void onViewReady() {
    super.onViewReady();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_new_setting;
  }
}
