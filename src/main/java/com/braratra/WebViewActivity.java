/*
 * Shows a web page in a WebView, taking the URL, title and a layout flag from the launching
 * Intent, with a loading indicator, an error overlay with a reload button and a title bar. Three
 * inner clients share the activity's fields. ViewClient moves loadingView, overlayLayout and
 * errorState through each load. ChromeClient stores filePathCallback and starts a chooser whose
 * answer comes back in onActivityResult. DownloadHandler asks for confirmation and then queues the
 * file with DownloadTaskManager. JsBridge lets page script set result codes 2 or 3 or close the
 * activity. onCreate must run first, since the clients use the views it looks up.
 */
package com.braratra;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.cjdwjs.mi.R;

import java.math.BigDecimal;

import app.common.base.util.text.StringDecoder;
import app.common.base.util.text.StringDecoder2;
import app.sdk.core.model.task.DownloadRequest;
import gamesdk.platform.common.util.helper.Logger2;
import app.download.work.DownloadTaskManager;

public class WebViewActivity extends Activity
{
    /**
     * Shown by either onReceivedError overload and by onPageFinished while errorState is 1. Hidden
     * on every page start, on URL overrides and when reload is pressed.
     */
    public RelativeLayout overlayLayout;  // 错误覆盖层
    /**
     * Last value (0 to 100) reported by ChromeClient.onProgressChanged.
     */
    public int progress;                  // 页面加载进度（WebChromeClient）
    public WebView webView;
    public TextView reloadButton;         // 重新加载按钮
    /**
     * Set by onShowFileChooser and answered once in onActivityResult. It is then reset to null so
     * the same callback never receives two values.
     */
    public ValueCallback<Uri[]> filePathCallback;  // 用于文件上传回调
    public View loadingView = null;       // 加载指示器
    /**
     * Set to 1 by either onReceivedError overload and reset to 0 only by the reload button.
     * onPageFinished reads it so the overlay comes back after any page that loads following an
     * error.
     */
    public int errorState = 0;            // 错误状态（1 表示加载出错）

    /**
     * Handles only the chooser started by openFilePicker. RESULT_OK answers with the picked Uri
     * and RESULT_CANCELED answers with null. Any other result code returns early and leaves the
     * callback pending.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        String LOGTXT002 = StringDecoder2.getAppIconBitmap(new byte[]{}, 156);
        String LOGTXT012 = StringDecoder2.getAppIconBitmap(new byte[]{}, 89);
        String msg = LOGTXT002 + requestCode + LOGTXT012 ;
        Log.d(StringDecoder2.getAppIconBitmap(new byte[]{}, 182), msg);

        if (resultCode == Activity.RESULT_OK)
        {
            // A success for a different request code, or one with no pending callback, returns
            // here. It does not clear filePathCallback.
            if (requestCode != 36865 || filePathCallback == null)
            {
                return;
            }

            // A chooser that returns no Intent yields an array holding one null element, not a
            // null array.
            Uri result = data == null ? null : data.getData();
            filePathCallback.onReceiveValue(new Uri[]{result});
        }
        else if (resultCode == Activity.RESULT_CANCELED)
        {
            if (filePathCallback == null)
            {
                return;
            }
            
            // A null value tells the WebView that the selection was cancelled, so the page's file
            // input stops waiting.
            filePathCallback.onReceiveValue(null);
        }
        else
        {
            return;
        }

        // Reached only after the callback was answered on either branch, so a later result cannot
        // deliver to it again.
        filePathCallback = null;
    }

    /**
     * 返回时直接关闭Activity。
     */
    @Override
    public void onBackPressed()
    {
        // Back always closes the activity. It never steps back through the WebView's history.
        finish();
    }

    /**
     * 关闭按钮点击，执行返回操作。
     */
    public void onCloseButtonClick(View view)
    {
        onBackPressed();
    }

    /**
     * Views must be looked up before the clients are attached, because their callbacks use
     * loadingView and overlayLayout. The url extra decides whether anything loads at all.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // 获取包名（结果未使用）
        getPackageName();

        // overlayLayout and reloadButton are used below without null checks, so this layout must
        // contain those ids.
        setContentView(R.layout.x7c);

        // 保存加载指示器视图
        loadingView = findViewById(R.id.apk);
        // 错误覆盖层
        overlayLayout = findViewById(R.id.o4q);
        // 重新加载按钮
        reloadButton = findViewById(R.id.e26);
        // 初始隐藏错误覆盖层
        overlayLayout.setVisibility(View.GONE);

        // 根据语言设置页面上的提示文字
        TextView tipsTextView = (TextView) findViewById(R.id.pot);
        Configuration config = getResources().getConfiguration();
        String targetLanguage = StringDecoder2.getAppIconBitmap(new byte[]{}, 22);
        // The hint text is replaced only when the view exists and the device language differs from
        // the string from StringDecoder2 with argument 22.
        if ((tipsTextView != null) && !config.locale.getLanguage()
            .equalsIgnoreCase(targetLanguage))
        {
            String hintText = StringDecoder.getAppIconBitmap(new byte[]{}, 141);
            tipsTextView.setText(hintText);
        }

        // 初始化WebView
        webView = (WebView) findViewById(R.id.d6s);
        WebSettings webSettings = webView.getSettings();

        // 开启 JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 开启本地存储
        webSettings.setDomStorageEnabled(true);
        // 允许WebView内容提供者访问本地文件
        webSettings.setAllowContentAccess(true);
        // 允许WebView访问本地文件系统
        webSettings.setAllowFileAccess(true);

        // File access is on, but file: pages may not read other file: URLs or other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // 支持viewport宽度
        webSettings.setUseWideViewPort(true);
        // 设置布局算法（单列）
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 允许javascript打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Together with the wide viewport, this opens pages zoomed out to fit the screen width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);

        // setMixedContentMode exists only from API 21, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // 允许混合内容
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // setSafeBrowsingEnabled exists only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            webSettings.setSafeBrowsingEnabled(true);
        }

        final Intent intent = getIntent();

        // A null url makes the activity finish below. The reload button loads only a non-empty
        // url.
        String url = intent.getStringExtra(StringDecoder2.getAppIconBitmap(new byte[]{}, 77));

        // Only whether this extra is null matters. When it is present, the close button is removed
        // further down.
        String paramInfo = intent.getStringExtra(StringDecoder.getAppIconBitmap(new byte[]{}, 226));

        // The title is shown in the title bar and also selects the zoom behaviour and the portrait
        // text zoom.
        final String title = intent.getStringExtra(StringDecoder.getAppIconBitmap(new byte[]{}, 214));

        // 根据标题决定是否启用内置缩放
        if (!TextUtils.isEmpty(title) && (title.equals(StringDecoder.getAppIconBitmap(new byte[]{}, 231)) || title.equals(StringDecoder2.getAppIconBitmap(new byte[]{}, 164))))
        {
            // Built-in zoom is on only for the two title values tested above. An empty or any
            // other title turns it off.
            webSettings.setBuiltInZoomControls(true);

        }
        else
        {
            webSettings.setBuiltInZoomControls(false);
        }

        int orientation = getResources().getConfiguration().orientation;
        switch (orientation)
        {
            case Configuration.ORIENTATION_LANDSCAPE:
                // no-op
                break;

            // The text zoom is changed only in portrait and only for one title value. Landscape
            // and other orientations keep the default.
            case Configuration.ORIENTATION_PORTRAIT:

                if (!TextUtils.isEmpty(title) && title.equals(StringDecoder.getAppIconBitmap(new byte[]{}, 126)))
                {
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    int width = dm.widthPixels;
                    float winWidth = (float) width;
                    float baseWidth = 860.0F;
                    BigDecimal zoom = new BigDecimal(winWidth / baseWidth);
                    // The zoom is the screen width over 860, rounded half-up to two places, capped
                    // at 1.0 and multiplied by 230. For 720 px: 720/860 = 0.837…, rounded to 0.84,
                    // giving 193. For 1080 px: 1.26 is capped at 1.0, giving 230.
                    int value = (int) (230.0 * Math.min(zoom.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(), 1.0));
                    webSettings.setTextZoom(value);

                }
                break;

            default:
                break;
        }

        if (url != null)
        {
            webView.loadUrl(url);
        }
        else
        {
            // finish() only schedules closing, so the rest of onCreate still runs with url null.
            // The toast language depends on a locale check against the string with argument 139.
            Configuration languageConfig = getResources().getConfiguration();
            // 根据语言选择提示文字
            String msgKey = languageConfig.locale.getLanguage().equalsIgnoreCase(StringDecoder.getAppIconBitmap(new byte[]{}, 139))
                ? StringDecoder.getAppIconBitmap(new byte[]{}, 123)
                : StringDecoder2.getAppIconBitmap(new byte[]{}, 173);
            Toast.makeText(this, msgKey, Toast.LENGTH_SHORT).show();
            finish();
        }

        // 输出日志：加载的URL
        String urlLog = StringDecoder.getAppIconBitmap(new byte[]{}, 36) + url;
        Logger2.logDebugMessage(StringDecoder.getAppIconBitmap(new byte[]{}, 7), urlLog);

        // 设置重载按钮点击事件
        reloadButton.setOnClickListener(new View.OnClickListener()
        {
            // Loading starts only for a non-empty url, but the overlay is hidden in every case.
            public void onClick(View v)
            {
                // 淡入动画（透明度从0到1，持续300ms）
                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(v, View.ALPHA, new float[]{0.0F, 1.0F});
                fadeIn.setDuration(300);
                fadeIn.start();

                if (webView != null)
                {
                    overlayLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(url))
                    {
                        if (loadingView != null)
                        {
                            loadingView.setVisibility(View.VISIBLE);
                        }
                        // Cleared before loading so the new page's onPageFinished shows the
                        // overlay only if this attempt fails too.
                        errorState = 0;
                        webView.loadUrl(url);
                    }
                }
            }
        });

        // 设置WebView的客户端处理器（默认客户端、Chrome客户端、下载监听器）
        webView.setWebViewClient(new ViewClient());
        // The clients are inner classes and change this activity's fields directly.
        webView.setWebChromeClient(new ChromeClient());
        webView.setDownloadListener(new DownloadHandler());

        // 添加JavaScript接口（交互桥）
        webView.addJavascriptInterface(new JsBridge(), StringDecoder.getAppIconBitmap(new byte[]{}, 81));

        // 设置标题条
        if (title != null)
        {
            TextView titleText = (TextView) findViewById(R.id.p0a);
            // onReceivedTitle may replace this text later, when the extra it reads is empty.
            titleText.setText(title);
        }

        // 如果传递了paramInfo，移除关闭按钮
        if (paramInfo != null)
        {
            // The close button is removed only if the layout has it. Without it, the WebView keeps
            // its layout parameters.
            ImageButton closeBtn = (ImageButton) findViewById(R.id.fkn);
            if (closeBtn != null)
            {
                // 从布局中移除关闭按钮，并调整WebView位置
                ViewGroup parent = (ViewGroup) closeBtn.getParent();
                if (parent != null)
                {
                    parent.removeView(closeBtn);
                }

                RelativeLayout.LayoutParams params
                    = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Rule 3 is RelativeLayout.BELOW, so the WebView fills the space under the view
                // with id f2d, with zero margins.
                params.addRule(3, R.id.f2d);
                params.setMargins(0, 0, 0, 0);
                webView.setLayoutParams(params);
            }
        }
    }

    /**
     * 自定义领取按钮行为。结束Activity并返回结果码2。
     */
    public void onFreegetButtonClick(View view)
    {
        // Returns result code 2 with no data Intent, the same code giveReward sets but without its
        // extra.
        setResult(2);
        finish();
    }

    /**
     * 拦截返回键按下事件，实现自定义返回逻辑。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean handled;
        // Consuming the back key here routes it to onBackPressed, which finishes the activity.
        // Every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            onBackPressed();
            handled = true;
        }
        else
        {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * 启动文件选择器，用于WebView文件上传。
     */
    public final void openFilePicker()
    {
        Intent getContentIntent = new Intent(StringDecoder.getAppIconBitmap(new byte[]{}, 161));
        getContentIntent.addCategory(StringDecoder2.getAppIconBitmap(new byte[]{}, 219));
        getContentIntent.setType(StringDecoder.getAppIconBitmap(new byte[]{}, 89));

        Intent chooserIntent = Intent.createChooser(getContentIntent, StringDecoder.getAppIconBitmap(new byte[]{}, 9));

        // This request code must match the 36865 that onActivityResult checks. Otherwise
        // filePathCallback is never answered.
        startActivityForResult(chooserIntent, 36865);  // 文件选择请求码
    }

    /**
     * 自定义WebChromeClient，处理JavaScript弹窗、进度、标题、文件选择。
     */
    public class ChromeClient extends WebChromeClient
    {
        /**
         * Returning true stops the WebView from showing its own alert. The result is confirmed at
         * once, so the script continues without waiting for the user.
         */
        @Override
        public boolean onJsAlert(final WebView view, final String url, final String message, final JsResult result)
        {
            String TAG = StringDecoder2.getAppIconBitmap(new byte[]{}, 47);
            String LOGTXT005 = StringDecoder.getAppIconBitmap(new byte[]{}, 18);
            String logMsg = LOGTXT005 + message;
            Log.d(TAG, logMsg);

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(view.getContext());

            // 根据语言设置弹窗标题和按钮文字
            String dialogTitle = StringDecoder2.getAppIconBitmap(new byte[]{}, 116);
            String okText = StringDecoder2.getAppIconBitmap(new byte[]{}, 56);

            Configuration config = (getResources().getConfiguration());
            String targetLang = StringDecoder.getAppIconBitmap(new byte[]{}, 5);
            // Title and button text are one of two fixed pairs, chosen by the device language.
            if (!config.locale.getLanguage().equalsIgnoreCase(targetLang))
            {
                dialogTitle = StringDecoder2.getAppIconBitmap(new byte[]{}, 214);
                okText = StringDecoder2.getAppIconBitmap(new byte[]{}, 243);
            }

            dialogBuilder.setTitle(dialogTitle).setMessage(message).setPositiveButton(okText, null);

            // 设置键盘监听，确保按键事件被消耗
            dialogBuilder.setOnKeyListener(new DialogInterface.OnKeyListener()
            {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
                {
                    String TAG = StringDecoder2.getAppIconBitmap(new byte[]{}, 68);
                    String logMsg = StringDecoder.getAppIconBitmap(new byte[]{}, 70) + keyCode
                    + StringDecoder.getAppIconBitmap(new byte[]{}, 204) + event;
                    Log.v(TAG, logMsg);
                    // Returning true consumes every key, including back. With
                    // setCancelable(false), only the positive button closes the dialog.
                    return true;
                }
            });

            // 不可取消弹窗
            dialogBuilder.setCancelable(false);

            Dialog dialog = dialogBuilder.create();
            dialog.show();
            // Confirming here, before any tap, is what lets the script continue while the dialog
            // is still on screen.
            result.confirm();

            return true;
        }

        // 页面加载进度回调
        @Override
        public void onProgressChanged(final WebView view, final int newProgress)
        {
            super.onProgressChanged(view, newProgress);
            String TAG = StringDecoder.getAppIconBitmap(new byte[]{}, 9);
            String LOGTXT001 = StringDecoder2.getAppIconBitmap(new byte[]{}, 18);
            String msg = LOGTXT001 + newProgress;
            Log.d(TAG, msg);
            progress = newProgress;
        }

        // 页面标题接收
        @Override
        public void onReceivedTitle(final WebView view, final String title)
        {
            super.onReceivedTitle(view, title);
            String TAG = StringDecoder.getAppIconBitmap(new byte[]{}, 204);
            String LOGTXT006 = StringDecoder2.getAppIconBitmap(new byte[]{}, 137);
            String msg = LOGTXT006 + title;
            Log.d(TAG, msg);

            // 如果Intent中没有传递自定义标题，则使用网页标题
            String customTitle = getIntent().getStringExtra(StringDecoder2.getAppIconBitmap(new byte[]{}, 207));
            TextView titleText = (TextView) findViewById(R.id.p0a);
            if ((customTitle == null) || (customTitle.length() == 0))
            {
                titleText.setText(title);
            }
        }

        // 支持文件选择（用于<input type="file">）
        @Override
        public boolean onShowFileChooser(final WebView webView, final ValueCallback<Uri[]> filePathCallback,
                                         final WebChromeClient.FileChooserParams fileChooserParams)
        {
            String TAG = StringDecoder2.getAppIconBitmap(new byte[]{}, 6);
            String logMsg = StringDecoder2.getAppIconBitmap(new byte[]{}, 241);
            Log.d(TAG, logMsg);

            // The activity field shares this parameter's name, so it is assigned through
            // WebViewActivity.this. Returning true means onActivityResult must answer the
            // callback.
            WebViewActivity.this.filePathCallback = filePathCallback;
            WebViewActivity.this.openFilePicker();
            return true;
        }
    }

    /**
     * 自定义WebViewClient，处理页面加载、错误显示。
     */
    public class ViewClient extends WebViewClient
    {
        @Override
        public void onPageFinished(final WebView view, final String url)
        {
            String TAG = StringDecoder.getAppIconBitmap(new byte[]{}, 126);
            String LOGTXT011 = StringDecoder.getAppIconBitmap(new byte[]{}, 146);
            Log.d(TAG, LOGTXT011);

            // Every finished load hides the indicator, whether it succeeded or not.
            if (loadingView != null)
            {
                loadingView.setVisibility(View.GONE);
            }

            // Loads started from onReceivedError pass through onPageStarted, which hides the
            // overlay. This check shows the overlay again once such a page finishes while
            // errorState is still 1.
            if ((errorState == 1) && (overlayLayout != null))
            {
                overlayLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);

            String TAG = StringDecoder.getAppIconBitmap(new byte[]{}, 4);
            String LOGTXT008 = StringDecoder.getAppIconBitmap(new byte[]{}, 106);
            Log.d(TAG, LOGTXT008);

            // Hidden on every start, including loads begun by the error handlers. onPageFinished
            // restores it while errorState is 1.
            overlayLayout.setVisibility(View.GONE);

            if (loadingView != null)
            {
                loadingView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Older-API error callback. The string-based load below replaces the failed content, then
         * the overlay is shown.
         */
        @Override
        public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl)
        {
            String TAG = StringDecoder2.getAppIconBitmap(new byte[]{}, 79);
            String LOGTXT013 = StringDecoder2.getAppIconBitmap(new byte[]{}, 187);
            String logMsg = LOGTXT013 + description;
            Log.d(TAG, logMsg);

            // Set before the loads below so their onPageFinished keeps the overlay visible.
            errorState = 1;

            if (loadingView != null)
            {
                loadingView.setVisibility(View.GONE);
            }

            if (view != null)
            {
                // Both loads go to the same WebView: the view parameter and the webView field
                // refer to it.
                view.loadUrl(StringDecoder.getAppIconBitmap(new byte[]{}, 192));
                webView.loadUrl((StringDecoder.getAppIconBitmap(new byte[]{}, 57)
                + StringDecoder.getAppIconBitmap(new byte[]{}, 120)));
            }

            if (overlayLayout != null)
            {
                overlayLayout.setVisibility((View.VISIBLE));
            }
        }

        /**
         * On API 23 and later this overload is invoked for failures of any resource, not only the
         * main frame, so each such failure sets errorState and shows the overlay.
         */
        @TargetApi(23)  
        @Override
        public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error)
        {
            String TAG = StringDecoder.getAppIconBitmap(new byte[]{}, 246);
            String LOGTXT015 = StringDecoder.getAppIconBitmap(new byte[]{}, 89);
            String logMsg = LOGTXT015 + error;
            Log.d(TAG, logMsg);

            errorState = 1;

            if (loadingView != null)
            {
                loadingView.setVisibility(View.GONE);
            }

            if (view != null)
            {
                view.loadUrl(StringDecoder.getAppIconBitmap(new byte[]{}, 19));

                webView.loadUrl((StringDecoder2.getAppIconBitmap(new byte[]{}, 100)
                + StringDecoder.getAppIconBitmap(new byte[]{}, 25)));
            }

            if (overlayLayout != null)
            {
                overlayLayout.setVisibility((View.VISIBLE));
            }
        }

        /**
         * The request-based overload of WebViewClient calls this one by default, so it runs on
         * newer APIs as well. Returning false keeps the load inside the WebView.
         */
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url)
        {
            String TAG = StringDecoder2.getAppIconBitmap(new byte[]{}, 130);
            String LOGTXT007 = StringDecoder.getAppIconBitmap(new byte[]{}, 24);
            Log.d(TAG, LOGTXT007);

            // Hidden even for links passed to another app, where the WebView itself does not
            // navigate.
            overlayLayout.setVisibility(View.GONE);

            boolean handled;
            // URLs with either of these two prefixes stay in the WebView.
            if (url.startsWith(StringDecoder.getAppIconBitmap(new byte[]{}, 164)))
            {
                handled = false;
            }
            else if (url.startsWith(StringDecoder.getAppIconBitmap(new byte[]{}, 212)))
            {
                handled = false;
            }
            else
            {
                // 其余链接交给外部应用打开
                try
                {
                    // Other URLs go to an Intent with this action. If startActivity throws, for
                    // example when no app handles the Intent, false lets the WebView try the URL
                    // itself.
                    Uri uri = Uri.parse(url);
                    Intent viewIntent = new Intent(StringDecoder2.getAppIconBitmap(new byte[]{}, 233), uri);
                    startActivity(viewIntent);
                    handled = true;
                }
                catch (Exception e)
                {
                    handled = false;
                }
            }

            return handled;
        }
    }

    /**
     * 自定义下载监听器，处理下载请求。
     */
    public class DownloadHandler implements DownloadListener
    {
        /**
         * Holds the most recent download URL. It is read when the user confirms.
         */
        public String downloadUrl;
        /**
         * Non-null while a confirmation dialog is showing, so a second download request does not
         * open another dialog.
         */
        public Dialog confirmDialog;

        @Override
        public void onDownloadStart(final String url, final String userAgent, final String contentDisposition,
                                    final String mimetype, final long contentLength)
        {
            // Every download request from the page goes through the confirmation dialog first.
            showDownloadDialog(url);
        }

        public final void showDownloadDialog(String url)
        {
            // Updated even while a dialog is already open. Confirming that dialog then downloads
            // the newest URL.
            downloadUrl = url;

            if (confirmDialog == null)
            {
                String title = StringDecoder2.getAppIconBitmap(new byte[]{}, 19);
                String message = StringDecoder.getAppIconBitmap(new byte[]{}, 175);
                String positiveBtn = StringDecoder.getAppIconBitmap(new byte[]{}, 11);
                String negativeBtn = StringDecoder2.getAppIconBitmap(new byte[]{}, 9);

                // 根据语言设置弹窗文字
                Configuration config = (getResources().getConfiguration());
                String targetLang = StringDecoder2.getAppIconBitmap(new byte[]{}, 126);
                if (!config.locale.getLanguage().equalsIgnoreCase(targetLang))
                {
                    title = StringDecoder.getAppIconBitmap(new byte[]{}, 107);
                    message = StringDecoder.getAppIconBitmap(new byte[]{}, 89);
                    positiveBtn = StringDecoder2.getAppIconBitmap(new byte[]{}, 48);
                    negativeBtn = StringDecoder.getAppIconBitmap(new byte[]{}, 136);
                }

                // Every way of closing the dialog, whether confirm, decline or cancel, resets
                // confirmDialog so the next download can show a new one.
                confirmDialog = new AlertDialog.Builder(WebViewActivity.this).setTitle(title).setMessage(message)
                                .setPositiveButton(positiveBtn, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        startDownload(downloadUrl);
                        confirmDialog = null;
                    }
                }).setNegativeButton(negativeBtn, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        confirmDialog = null;
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener()
                {
                    @Override
                    public void onCancel(DialogInterface dialog)
                    {
                        confirmDialog = null;
                    }
                }).show();

                // Set after show(): touches outside the dialog no longer dismiss it, but back
                // still cancels it through onCancel.
                confirmDialog.setCanceledOnTouchOutside(false);
            }
        }

        /**
         * Builds the request fields, then hands only url and notifyTitle to a
         * DownloadTaskManager.DownloadTask queued on the shared manager.
         */
        public final void startDownload(String url)
        {
            // 创建下载任务注册信息
            DownloadRequest downloadTask = new DownloadRequest();
            downloadTask.plugins = 0;
            downloadTask.listeners = 0;
            downloadTask.exitGameTask = 1;

            // 设置任务标题（根据语言）
            if (getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase(StringDecoder.getAppIconBitmap(new byte[]{}, 11)))
            {
                downloadTask.notifyTitle = StringDecoder2.getAppIconBitmap(new byte[]{}, 169);
            }
            else
            {
                downloadTask.notifyTitle = StringDecoder.getAppIconBitmap(new byte[]{}, 21);
            }

            downloadTask.url = url;
            downloadTask.flags = 0;

            // 获取下载管理器实例
            DownloadTaskManager manager = DownloadTaskManager.getInstance(WebViewActivity.this);

            // 创建下载任务对象
            DownloadTaskManager.DownloadTask task = new DownloadTaskManager.DownloadTask(downloadTask.url);
            task.setNotifyTitle(downloadTask.notifyTitle);

            // 添加文件后缀（用时间戳）
            String suffix = StringDecoder.getAppIconBitmap(new byte[]{}, 84) + System.currentTimeMillis();
            task.setFileSuffix(suffix);

            // 将任务加入队列
            manager.addTask(task);
        }
    }

    /**
     * JavaScript 接口类，与网页交互。
     */
    public final class JsBridge
    {
        // 跳转请求（通过 setResult 传递参数，结果码3）
        @JavascriptInterface
        public void jumpTo(String url)
        {
            // setResult does not finish the activity. Code 3 with the url extra reaches the caller
            // only when the activity later closes, and a later setResult call replaces it.
            Intent resultIntent = new Intent();
            resultIntent.putExtra(StringDecoder2.getAppIconBitmap(new byte[]{}, 238), url);
            setResult(3, resultIntent);
        }

        // 给予奖励（通过 setResult 传递参数，结果码2）
        @JavascriptInterface
        public void giveReward(String reward)
        {
            // Code 2 with the reward extra. If jumpTo runs afterwards, the caller receives code 3
            // instead.
            Intent resultIntent = new Intent();
            resultIntent.putExtra(StringDecoder2.getAppIconBitmap(new byte[]{}, 211), reward);
            setResult(2, resultIntent);
        }

        // 执行返回操作（调用 Activity 的 onBackPressed）
        @JavascriptInterface
        public void goback()
        {
            // Closes the activity through onBackPressed, called from the WebView's bridge thread.
            onBackPressed();
        }
    }
}
