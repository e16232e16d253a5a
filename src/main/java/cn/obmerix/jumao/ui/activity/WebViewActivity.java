/*
 * Shows a web page whose title and address come from the "title" and "pathUrl" intent extras. The
 * page sits in a WebView with a thin progress bar on top, and an empty view replaces it when
 * loading fails. init reads the extras and installs the settings, the page client and the chrome
 * client before loading, so the callbacks are in place for the first load. The shared isLoadError
 * flag is set by the network-error and error-title callbacks and read when a page finishes.
 * Tapping the empty view calls refreshUI to retry, and the Back key walks the WebView history
 * before leaving.
 */
package cn.obmerix.jumao.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.obmerix.jumao.R;

/**
 * 这个类的作用：加载Html5页面
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Created in code rather than from the layout, then added as a child of the WebView.
     */
    private ProgressBar progressbar;//进度条
    private String pathUrl;//页面地址:
    @BindView(R.id.layout_emptyView)
    LinearLayout layoutEmptyView;
    /**
     * Set by onReceivedError or by an error-looking title, and cleared only in refreshUI. Because
     * it stays true, the about:blank page loaded after an error still finishes with the empty view
     * visible.
     */
    private boolean isLoadError = false;//加载失败
    private String title;
    private BaseActivity mActivity = null;

    /**
     * 初始化监听
     */
    private void initListener() {
        // Tapping the empty view is the only retry path, and it goes through refreshUI.
        layoutEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新加载
                refreshUI();
            }
        });
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        //步骤2：创建1个进度条
        progressbar = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
        //android.R.attr.progressBarStyleHorizontal 水平方向的进度条
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, 3, 0, 0));

        //步骤3：构造一个Drawable图片,代替原本丑陋的进度条
        Drawable drawable = getResources().getDrawable(R.drawable.progress_bar);
        //设置进度条的样式
        progressbar.setProgressDrawable(drawable);
        // The bar is full width, 3 px high and placed at x 0, y 0, so as a child of the WebView it
        // overlays the top edge of the page.
        webView.addView(progressbar);//把进度条添加到WebView上

        WebSettings webSettings = webView.getSettings();//通过WebView拿到它的配置文件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);//支持普通布局
        // Together with overview mode, the page is laid out at its own viewport width and then
        // zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);//适配页面
        webSettings.setLoadWithOverviewMode(true);//自适应屏幕

        webSettings.setJavaScriptEnabled(true);//支持JS

        /** * 本地DOM-Storage */
        webSettings.setDomStorageEnabled(true);//允许DOM缓存
        webSettings.setAllowContentAccess(true);//允许访问Content Provider
        webSettings.setAppCacheMaxSize(1024);//应用缓存上限
        //加载网络图片
        webSettings.setBlockNetworkImage(false);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        //步骤4：设置WebViewClient,处理页面加载及链接跳转
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                //网页加载结束
                super.onPageFinished(view, url);
                // Guards against the view having been released. The final visibility depends only
                // on isLoadError.
                if (layoutEmptyView != null) {
                    layoutEmptyView.setVisibility(View.GONE);
                    if (isLoadError) {
                        layoutEmptyView.setVisibility(View.VISIBLE);
                    } else {
                        layoutEmptyView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                //网页加载错误的时候回去调用这个方法
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Loading about:blank replaces the failed page's own error text. The later
                // onPageFinished for that blank page keeps the empty view visible because the flag
                // is still set.
                isLoadError = true;
                if (isLoadError) {
                    view.loadUrl("about:blank");//如果错误就加载空白页
                    layoutEmptyView.setVisibility(View.VISIBLE);
                } else {
                    layoutEmptyView.setVisibility(View.GONE);
                }
            }

            /** * 处理https请求 */
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A certificate error stops the load. This path does not set isLoadError, so it
                // does not show the empty view.
                handler.cancel();//证书错误时取消加载
            }

            /**
             * 防止加载网页时调起系统浏览器
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false for a null URL leaves the WebView to handle it itself.
                if (url == null) return false;
                try {
                    // Matching URLs are handed to other apps through ACTION_VIEW. The "baidu"
                    // check is a bare prefix without "://", so any URL beginning with those
                    // letters matches.
                    if (url.startsWith("weixin://") //微信
                            || url.startsWith("alipays://") //支付宝
                            || url.startsWith("mailto:") //邮箱
                            || url.startsWith("tel:")//电话
                            || url.startsWith("dianping://")//大众点评
                            || url.startsWith("baidu")
                            //其他自定义的scheme
                            ) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return true;//没有安装该app时，返回true，表示拦截自定义链接，但不跳转
                }
                // Every other URL, http and https included, is loaded in this WebView. Returning
                // true tells the WebView that the load was already started here.
                view.loadUrl(url);
                return true;//在当前WebView中加载
            }
        });
        // 步骤5：设置WebChromeClient,处理加载进度和网页标题
        webView.setWebChromeClient(new WebChromeClient() {
            //加载进度回调
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //newProgress进度--百分比
                if (newProgress == 100) {
                    //加载完毕隐藏进度条
                    progressbar.setVisibility(View.GONE);
                } else {
                    // Progress runs from 0 to 100. The bar is hidden at 100 and shown again when
                    // the next load reports a lower value.
                    if (progressbar.getVisibility() == View.GONE) {
                        progressbar.setVisibility(View.VISIBLE);//显示出来
                    }
                    progressbar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            /**
             * 通过网页标题判断是否加载错误,如标题含有404
             */
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Only "error" is matched ignoring case; the other markers are matched exactly.
                // For example, the title "404 Not Found" counts as a failure, and so does any
                // title that merely contains "500".
                if (!TextUtils.isEmpty(title)
                        && (title.toLowerCase().contains("error")
                        || title.contains("网页无法打开")
                        || title.contains("404")
                        || title.contains("500"))) {
                    //网页加载错误
                    layoutEmptyView.setVisibility(View.GONE);
                    isLoadError = true;
                    if (isLoadError) {
                        view.loadUrl("about:blank");//如果错误就加载空白页
                        layoutEmptyView.setVisibility(View.VISIBLE);
                    } else {
                        layoutEmptyView.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The first load starts only after both clients are installed, so its progress and errors
        // reach the handlers above.
        webView.loadUrl(pathUrl);//加载页面
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_webview;
    }

    @Override
    protected void init() {
        mActivity = this;
        // The title extra labels the title bar, and pathUrl is the address used both here and by
        // refreshUI.
        title = mActivity.getIntent().getStringExtra("title");
        pathUrl = mActivity.getIntent().getStringExtra("pathUrl");
        initTitleBar(title, "", true);
        initWebView();
        initListener();
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While history exists, Back goes to the previous page. refreshUI clears the history, so
        // after a retry Back leaves the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 重新加载
     */
    public void refreshUI() {
        // The flag is cleared before reloading so that onPageFinished for the new load hides the
        // empty view, unless a new error sets the flag again.
        isLoadError = false;
        //清理上一次历史记录, 因为清理历史记录, 需要加载下一条链接才能获取, so 延迟0.5有效
        webView.loadUrl(pathUrl);
        // Clearing history after the reload drops the failed page and the about:blank entry, so
        // Back does not return to them. The null check covers the activity having been torn down
        // during the 500 ms wait.
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.clearHistory();
                }
            }
        }, 500);
    }
}
