/*
 * Shares a web page to WeChat, either to a chat or to Moments, through one process-wide SDK
 * handle. The single instance keeps the application context and an IWXAPI registered with the app
 * id. shareByWeixin builds the page message from the title, description and a thumbnail decoded
 * from a drawable resource, then sends it.
 */
package com.zenrirel.tjgl.wxapi;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.zenrirel.tjgl.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 通过微信分享网页
 */
public class WeixinShareManager {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static WeixinShareManager instance;
    private Context context;
    private IWXAPI api;

    private WeixinShareManager(Context context) {
        // The application context is kept so the singleton holds no activity; the context passed
        // to later getInstance calls is ignored.
        this.context = context.getApplicationContext();
        api = WXAPIFactory.createWXAPI(this.context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static WeixinShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new WeixinShareManager(context);
        }
        return instance;
    }

    /**
     * @param shareType 0 分享给微信好友，1 分享到朋友圈
     */
    public void shareByWeixin(ShareContentWebpage shareContent, int shareType) {
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("您还没有安装微信");
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(shareContent.url));
        msg.title = shareContent.title;
        msg.description = shareContent.content;
        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), shareContent.pictureResource));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time suffix gives each request a transaction tag that differs from one millisecond
        // to the next.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Only 0 selects a chat; any other value, e.g. 2, shares to Moments.
        req.scene = shareType == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * 分享的网页：标题、描述、链接、缩略图资源
     */
    public class ShareContentWebpage {
        /**
         * As an inner class, an instance needs a manager, as in manager.new
         * ShareContentWebpage(...); shareByWeixin reads these private fields directly.
         */
        private String title;
        private String content;
        private String url;
        private int pictureResource;

        public ShareContentWebpage(String title, String content, String url, int pictureResource) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.pictureResource = pictureResource;
        }
    }
}
