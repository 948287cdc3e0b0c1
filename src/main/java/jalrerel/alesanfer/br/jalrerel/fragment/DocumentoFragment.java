/*
 * Shows a picture or document from a link inside a WebView, with a dialog that blocks the screen
 * while a page loads. The link arrives through newInstance's arguments, and onCreateView sets the
 * WebView up for zoomable, fit-to-width viewing and picks the URL to load. The WebViewClient shows
 * the dialog when each page starts and dismisses it when each page finishes, and onDestroyView
 * dismisses it as well, so the dialog cannot outlive the view.
 */
package jalrerel.alesanfer.br.jalrerel.fragment;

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

public class DocumentoFragment extends Fragment{
	
	private static final String	ARG_PARAM1	= "param1";
	
	private String				link;
	private Context				ctx;
	private ProgressDialog		progress;
	
	public static DocumentoFragment newInstance(String url){
		DocumentoFragment fragment = new DocumentoFragment();
		Bundle args = new Bundle();
		
		args.putString(ARG_PARAM1, url);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		if(getArguments() != null){
			link = getArguments().getString(ARG_PARAM1);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState){
		
		View view = inflater.inflate(R.layout.documento_web_view, container,
				false);
		
		// ProgressDialog needs an activity context to attach its window, which is why the activity
		// is used here and not the application context.
		ctx = getActivity();
		progress = new ProgressDialog(ctx);
		progress.setTitle(ctx.getString(R.string.app_name));
		progress.setMessage("Carregando documento...");
		progress.setIndeterminate(false);
		// The user cannot dismiss the dialog. onPageFinished closes it, or onDestroyView.
		progress.setCancelable(false);
		
		WebView wb = (WebView) view.findViewById(R.id.DocWebView);
		// Overview mode together with a wide viewport first shows a wide page zoomed out to the
		// screen width; pinch zoom stays on while the on-screen zoom buttons stay hidden.
		wb.getSettings().setLoadWithOverviewMode(true);
		wb.getSettings().setUseWideViewPort(true);
		wb.getSettings().setBuiltInZoomControls(true);
		wb.getSettings().setDisplayZoomControls(false);
		wb.getSettings().setJavaScriptEnabled(true);
		wb.getSettings().setSupportZoom(true);
		
		// progress bar
		WebViewClient client = new WebViewClient(){
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon){
				super.onPageStarted(view, url, favicon);
				
				// onPageStarted runs for every navigation, redirects included, so show can be
				// called again while the dialog is already showing.
				progress.show();
			}
			
			@Override
			public void onPageFinished(WebView view, String url){
				super.onPageFinished(view, url);
				
				progress.dismiss();
			}
		};
		
		wb.setWebViewClient(client);
		
		String url;
		
		// contains matches anywhere in the link and is case-sensitive, so "a.jpg?x=1" counts as an
		// image while "A.JPG" does not.
		if(link.contains(".jpg") || link.contains(".jpeg")
				|| link.contains(".png")){
			url = link;
		}
		else{
			url = "http://drive.google.com/viewerng/viewer?embedded=true&url="
					+ link;
		}
		
		wb.loadUrl(url);
		
		return view;
	}
	
	@Override
	public void onDestroyView(){
		super.onDestroyView();
		// A page still loading would otherwise leave the dialog open on a closed screen.
		progress.dismiss();
	}
	
}
