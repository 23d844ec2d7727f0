/*
 * Shows a full-width share sheet at the bottom of the screen, which sends a web link with a title,
 * a description and a thumbnail through the Umeng share SDK. The five-argument constructor stores
 * the share content and the Activity. onCreate then sets the layout, binds the click handlers
 * through ButterKnife and sizes the window. Only the WeChat icon reaches shareTo; QQ and Weibo
 * show a not-available toast, and the cancel text and the content layout both dismiss. The result
 * of a share is shown to the user as a toast.
 */
package com.quadanex.yuedu.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quadanex.yuedu.R;
import com.quadanex.yuedu.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享弹窗
 */
public class ShareDialog extends Dialog {

    private String title;
    private String url;
    private String description;
    private String imageUrl;
    private Activity activity;

    /**
     * This constructor uses the default dialog theme and leaves the title, url, description, image
     * url and activity null.
     */
    public ShareDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The Activity is kept apart from the Dialog's context because ShareAction is built from it in
     * shareTo.
     */
    public ShareDialog(Activity context,String title,String url,String description,String imageUrl){
        super(context, R.style.ReadSettingDialog);
        this.title = title;
        this.url = url;
        this.description = description;
        this.imageUrl = imageUrl;
        this.activity = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_share);
        // On a Dialog, ButterKnife binds against the window's decor view, so this call has to
        // follow setContentView for the ids to be found.
        ButterKnife.bind(this);


        setDialogLayout();
    }

    /**
     * 设置Dialog
     */
    private void setDialogLayout() {
        // Stretches the window across the screen, lets its height follow the content and pins it
        // to the bottom edge.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width=WindowManager.LayoutParams.MATCH_PARENT;
        params.height=WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity=Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public void shareTo(SHARE_MEDIA shareMedia){
        // The thumbnail is built from imageUrl and attached to a UMWeb link that carries the title
        // and the description.
        UMImage image = new UMImage(getContext(),imageUrl);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(description);//描述

        // Each outcome of the share maps to a toast: a success message, the throwable's message on
        // error, or a cancel message; onStart does nothing.
        new ShareAction(activity).setPlatform(shareMedia).withMedia(web).setCallback(new UMShareListener() {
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
     * The QQ icon only shows a not-available toast and never calls shareTo.
     */
    @OnClick(R.id.iv_qq_share)
    public void onQQClick() {
        ToastUtils.showToast("暂未开通，请选择其他分享方式");
    }

    @OnClick(R.id.iv_wx_share)
    public void onWxClick() {
        // WeChat is the only platform that actually gets shared to.
        shareTo(SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.iv_wb_share)
    public void onWbClick() {
        ToastUtils.showToast("暂未开通，请选择其他分享方式");
    }

    /**
     * Both ids are bound here, so tapping either the cancel text or the content layout dismisses
     * the dialog.
     */
    @OnClick({R.id.tv_cancel, R.id.rl_content})
    public void onCancelClick() {
        dismiss();
    }
}
