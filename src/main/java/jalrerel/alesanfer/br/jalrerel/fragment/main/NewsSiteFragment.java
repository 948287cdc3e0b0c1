package jalrerel.alesanfer.br.jalrerel.fragment.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import jalrerel.alesanfer.br.jalrerel.R;

/**
 * Loads the link passed to newInstance in a WebView and shows a progress dialog while pages load.
 */
public class NewsSiteFragment extends Fragment {

	private static final String ARG_PARAM1 = "param1";

	private String link;
	private Context ctx;
	private ProgressDialog pDialog;

	public static NewsSiteFragment newInstance(String link) {
		NewsSiteFragment fragment = new NewsSiteFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, link);
		fragment.setArguments(args);
		return fragment;
	}

	public NewsSiteFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			link = getArguments().getString(ARG_PARAM1);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.documento_web_view, container,
				false);
		// The activity is used rather than the application context, because a ProgressDialog needs
		// an activity window to show.
		ctx = getActivity();
		pDialog = new ProgressDialog(ctx);
		pDialog.setTitle(ctx.getString(R.string.app_name));
		pDialog.setMessage("Carregando notícia...");
		pDialog.setIndeterminate(false);
		// The dialog cannot be cancelled, so it stays up until onPageFinished (or onDestroyView)
		// dismisses it.
		pDialog.setCancelable(false);
		WebView webView = (WebView) view.findViewById(R.id.DocWebView);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		// The system will automatically provide the required zoom controls
		webView.getSettings().setBuiltInZoomControls(true);
		// If true, the WebView will load normal-sized webpages zoomed out to
		// fit the screen.
		webView.getSettings().setUseWideViewPort(true);
		// If true, the WebView will be zoomed out to fit the screen on page
		// load.
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		// Every navigation, including redirects and followed links, shows the dialog again in
		// onPageStarted and hides it in onPageFinished.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				pDialog.show();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				pDialog.dismiss();
			}
		});

		webView.loadUrl(link);

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// A page still loading would otherwise leave the dialog open on a closed screen.
		pDialog.dismiss();
	}

}
