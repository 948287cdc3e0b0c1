package jalrerel.alesanfer.br.jalrerel.activity;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;

import jalrerel.alesanfer.br.jalrerel.R;

/**
 * Shows the portal site in a WebView, with a loading dialog that stays up until a page finishes
 * loading or the screen closes.
 */
public class SiteActivity extends AppCompatActivity{
    SpinKitView cv;
    TextView tv;

    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_site);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The dialog is shown before loading starts. The isShowing check stops later page loads
        // from dismissing it again.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Carregando...");
        progressDialog.show();

        WebView webView = (WebView) findViewById(R.id.webViewSite);

        // Wide viewport plus overview mode fits the page width to the screen, and the zoom
        // controls let the user enlarge it.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // keep navigation inside this WebView
                view.loadUrl(url);
                return false;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                for(int i = 0; i < 100000000; i++){}
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }

        });


        webView.loadUrl("http://www.portal.example");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A page still loading would otherwise leave the dialog open on a closed screen.
        progressDialog.dismiss();
    }
}
