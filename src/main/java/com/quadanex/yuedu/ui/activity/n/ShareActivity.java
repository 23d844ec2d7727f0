/*
 * Shows a share sheet for a web page. start packs a title, URL, description and image reference
 * into the intent, and initData reads them back into fields. Each platform button calls
 * shareToPlatform with its platform. That method wraps the page as a Umeng web item with a
 * thumbnail and passes it to ShareAction, which reports success, error or cancel through toasts.
 * QQ and WeChat clicks also log a Baidu statistics event, and tapping the background or the cancel
 * text closes the screen.
 */
package com.quadanex.yuedu.ui.activity.n;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.quadanex.yuedu.R;
import com.quadanex.yuedu.ui.base.BaseActivity;
import com.quadanex.yuedu.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * @description 分享
 */

public class ShareActivity extends BaseActivity {
    /**
     * These extra keys are shared by start and initData; changing one side alone loses that value.
     */
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_DES = "extra_des";
    public static final String EXTRA_IMG = "extra_img";
    private String shareTitle;
    private String shareUrl;
    private String shareDesc;
    private String shareImage;

    /**
     * All four values travel as string extras; a null argument is stored as null and read back as
     * null.
     */
    public static void start(Context context, String shareTitle, String shareUrl, String shareDesc, String shareImage) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra(EXTRA_TITLE, shareTitle);
        intent.putExtra(EXTRA_URL, shareUrl);
        intent.putExtra(EXTRA_DES, shareDesc);
        intent.putExtra(EXTRA_IMG, shareImage);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_share;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        shareTitle = getIntent().getStringExtra(EXTRA_TITLE);
        shareUrl = getIntent().getStringExtra(EXTRA_URL);
        shareDesc = getIntent().getStringExtra(EXTRA_DES);
        shareImage = getIntent().getStringExtra(EXTRA_IMG);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initClick() {
        super.initClick();
    }

    /**
     * @param share_media：分享平台
     * @return void
     * @description：分享逻辑的整合
     */

    public void shareToPlatform(SHARE_MEDIA share_media) {
        // The image string becomes the thumbnail, and the title, description and thumbnail
        // together describe the link at shareUrl.
        UMImage urlimg = new UMImage(this, shareImage);
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);
        web.setThumb(urlimg);
        web.setDescription(shareDesc);
        // The callback reports the outcome of this share; onStart is empty, so only success, error
        // and cancel show a toast.
        new ShareAction(ShareActivity.this)
                .setPlatform(share_media)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.showToast("成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.showToast(throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.showToast("取消");
                    }
                }).share();
    }

    /**
     * @return：void
     * @description：qq分享
     */
    @OnClick(R.id.iv_qq_share)
    public void onQQClick() {
        shareToPlatform(SHARE_MEDIA.QQ);
        // The event is logged right after the share is started, whatever its later outcome.
        StatService.onEvent(getBaseContext(), "reading_share_QQ", "");

    }

    /**
     * @return：void
     * @description：微信分享
     */
    @OnClick(R.id.iv_wx_share)
    public void onWxClick() {
        shareToPlatform(SHARE_MEDIA.WEIXIN);
        StatService.onEvent(getBaseContext(), "reading_share_weixin", "");

    }


    /**
     * @return：void
     * @description：微博分享
     */
    @OnClick(R.id.iv_wb_share)
    public void onWbClick() {
        // Unlike QQ and WeChat, a Weibo share logs no statistics event.
        shareToPlatform(SHARE_MEDIA.SINA);
    }

    /**
     * @return：void
     * @description：取消按钮
     */
    @OnClick({R.id.rl_content, R.id.tv_cancel})
    public void onCancelClick() {
        // Bound to both the background view and the cancel text, so tapping outside the buttons
        // also dismisses the sheet.
        finish();
    }

}
