package com.xiaomi.gamecenter.sdk.web.webview;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

import shield.runtime.core.strings.codec.AdListener;
import shield.runtime.core.strings.codec.StringDecoder;

/**
 * 接管用户的返回键操作
 */
public class BackKeyListener implements View.OnKeyListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SdkWebView webView;

    public BackKeyListener(SdkWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Hot-fix hook: a loaded patch may take over this method
        PatchProxyResult result = PatchProxy.a(new Object[]{view, new Integer(keyCode), event}, this, changeQuickRedirect,
                false, 2019, new Class[]{View.class, int.class, KeyEvent.class}, boolean.class);
        if (result.a) {
            return (Boolean) result.b;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (!SdkWebView.hasBackHistory(webView)) {
                    Logger.e(AdListener.decode(new byte[]{}, 93));
                    webView.handleBackKey(AdListener.decode(new byte[]{}, 196));
                    return true;
                }

                Logger.e(StringDecoder.decode(new byte[]{}, 184),
                        AdListener.decode(new byte[]{}, 217));
                Logger.e(AdListener.decode(new byte[]{}, 232));
                String url = webView.history.gobackHistory();
                Logger.e(StringDecoder.decode(new byte[]{}, 80) + url);
                if (!TextUtils.isEmpty(url)) {
                    webView.openUrl(url);
                    return true;
                } else {
                    if (webView.getWebView().canGoBack()) {
                        webView.getWebView().goBack();
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
