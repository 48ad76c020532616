/*
 * Loads the help and customer-service text from the server and shows it as HTML in a WebView.
 * initView calls getText, which sends the stored access token as a header and the stored
 * enterprise code plus the help editor type as parameters. On a success code with data, the
 * returned content is rendered with a small script appended. Any other outcome goes to ErrorUtils
 * together with the screen title. webSetting holds a fuller WebView configuration and takes the
 * view to configure as its argument.
 */
package com.brarinix.maoyes.activity;

import android.os.Build;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.brarinix.maoyes.R;
import com.brarinix.maoyes.bean.EditorBean;
import com.brarinix.maoyes.common.MyActivity;
import com.brarinix.maoyes.interfaces.IResponse;
import com.brarinix.maoyes.net.HttpLoader;
import com.brarinix.maoyes.utils.ErrorUtils;
import com.brarinix.maoyes.utils.SPUtils;
import com.brarinix.maoyes.utils.Variables;

public class HelpActivity extends MyActivity {


    @BindView(R.id.help_txt)
    WebView webView;
    /**
     * Passed to ErrorUtils so its messages name this screen (客服与帮助, customer service and help).
     */
    private String title = "客服与帮助";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.help_title;
    }

    @Override
    protected void initView() {

        getText();

    }

    public void getText() {

        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", SPUtils.get("accessToken", ""));

        HttpParams params = new HttpParams();
        params.put("enterpriseCode", SPUtils.get("enterpriseCode", ""));
        params.put("type", Variables.EDITOR_HELP);
        Log.d("-----------", "accessToken");

        HttpLoader.getWeb(HttpLoader.BASE_URL_3 + "/api/app/editor/detail", params, headers, getActivity(), EditorBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestType) {

                EditorBean editorBean = (EditorBean) response;
                Log.d("-----------", "editorBean Code : " + editorBean.getCode());

                if (editorBean.getCode() == ErrorUtils.SUCCES) {

                    // A success code with no data is handled like a failure code: both show the
                    // server's code and message.
                    if (editorBean.getData()!=null){

                        // JavaScript is enabled just before loading because the appended script
                        // has to run to resize the images.
                        webView.getSettings().setJavaScriptEnabled(true);
                        // The content is followed by a script that sets every img to full width
                        // and automatic height, so images shrink or grow to the view's width and
                        // keep their aspect ratio; no base URL is given.
                        webView.loadDataWithBaseURL(null,editorBean.getData().getContent()+"" +
                                "<script type=\"text/javascript\">" +
                                "var imgs = document.getElementsByTagName('img');" +
                                "for(var i = 0; i<imgs.length; i++){" +
                                "imgs[i].style.width = '100%';" +
                                "imgs[i].style.height = 'auto';" +
                                "}" +
                                "</script>", "text/html", "utf-8", null);
                    } else {
                        ErrorUtils.showError(editorBean.getCode(), editorBean.getMessage(), getActivity(),title);
                    }

                } else {
                    ErrorUtils.showError(editorBean.getCode(), editorBean.getMessage(), getActivity(),title);
                }

            }

            @Override
            public void onError(String errorString) {

                // Failures that bring no response bean arrive here as a string and are shown with
                // the screen title.
                ErrorUtils.showError(errorString, getActivity(),title);
            }
        });

    }

    /**
     * Applies display, zoom, scrolling, storage, script and mixed-content settings to the given
     * view in order; where one setting is written twice, the later write is the one in effect.
     */
    public void webSetting(WebView webView){
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        //设置图片的大小和浏览区域相适应
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(true);
        //设置是否允许webview使用缩放的功能,我这里设为false，不允许
        settings.setSupportZoom(false);
        //设置内置的缩放控件,若为false,则该wenView不可缩放,这个不管设置什么都不能缩放。
        settings.setBuiltInZoomControls(false);
        //设置是否禁止从网络下载图片
        settings.setBlockNetworkImage(true);
        //设置是否支持文件访问
        settings.setAllowFileAccess(true);
        //水平、垂直滚动条可见性
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        //设置保存表格数据
        settings.setSaveFormData(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        //设置支持js打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebChromeClient(new WebChromeClient());
        // The strict comparison means this branch runs only on API level 22 and above.
        if(Build.VERSION.SDK_INT > 21){
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setBlockNetworkImage(false);
    }

}
