/*
 * Shows the bundled policy page from the app's assets in a full-screen WebView. A Loading progress
 * dialog appears when each page starts loading and is dismissed when it finishes.
 */
package dratedor.panasonic_tv.remote_controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class dratedor_Policy extends Activity {
    WebView webView;
    ProgressDialog p;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dratedor_policy);

        webView = findViewById(R.id.web);
        p = new ProgressDialog(this);
        p.setMessage("Loading...");


        // With a WebViewClient set, links open inside this WebView instead of an external browser,
        // and its page callbacks drive the dialog.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                p.show();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                p.dismiss();
                super.onPageFinished(view, url);
            }

        });

        webView.loadUrl("file:///android_asset/policy.html");


    }
}
