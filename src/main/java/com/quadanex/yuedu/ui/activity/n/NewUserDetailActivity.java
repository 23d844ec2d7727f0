/*
 * Shows the current user's avatar, display name, score and id, all read from UserSession in
 * initData. Tapping the score row opens the score screen. The avatar and name rows are bound to
 * handlers with empty bodies.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quadanex.yuedu.R;
import com.quadanex.yuedu.model.bean.api.UserInfo;
import com.quadanex.yuedu.ui.base.BaseActivity;
import com.quadanex.yuedu.utils.UserSession;

public class NewUserDetailActivity extends BaseActivity {

  @BindView(R.id.iv_avatar)
  ImageView ivAvatar;

  @BindView(R.id.tv_user_name)
  TextView tvUserName;

  @BindView(R.id.tv_book_score)
  TextView tvBookScore;

  @BindView(R.id.tv_user_id)
  TextView tvUserId;

  public static void start(Context context) {
    context.startActivity(new Intent(context, NewUserDetailActivity.class));
  }

  @Override
  protected void setupToolbar(Toolbar toolbar) {
    super.setupToolbar(toolbar);
    ActionBar supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setDisplayHomeAsUpEnabled(true);
      supportActionBar.setHomeAsUpIndicator(R.drawable.ic_read_arrow_left);
      supportActionBar.setTitle("");
    }
  }

  @Override
  protected void initData() {
    super.initData();
    // getScore and getId are called on userInfo directly, so a current user must exist when this
    // screen opens.
    UserInfo userInfo = UserSession.getInstance().getCurrentUser();

    // circleCrop crops the image to a circle. If loading fails, ic_user_default is shown in its
    // place.
    Glide.with(this)
        .load(UserSession.getInstance().getAvatarUrl())
        .circleCrop()
        .error(R.drawable.ic_user_default)
        .into(ivAvatar);

    tvUserName.setText(UserSession.getInstance().getDisplayName());
    // Concatenating with "" turns the value into a String, so setText shows it as text; a bare int
    // would select the resource-id overload instead.
    tvBookScore.setText(userInfo.getScore() + "");
    tvUserId.setText(userInfo.getId() + "");
  }

  @Override
  protected void initViews() {
    super.initViews();
  }

  @OnClick(R.id.rl_avatar)
  public void onAvatarClick() {
  }

  @OnClick(R.id.rl_user_name)
  public void onUserNameClick() {
  }

  @OnClick(R.id.rl_book_score)
  public void onBookScoreClick() {
      NewUserScoreActivity.start(this);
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
    return R.layout.activity_new_user_detail;
  }
}
