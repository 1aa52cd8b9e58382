/*
 * Fragment that builds a WebView at runtime, loads the page described by its WebIntentParams
 * argument and bridges that page to native code. onCreate validates the argument and, when a
 * product id is present, obtains a PayVersionManager. onViewCreated creates the WebView and wires
 * a WebViewBridge with a custom user agent, the WebClient and ChromeClient inner classes and two
 * JavaScript interfaces, then loads the url. The inner clients toggle the progress bar, WebView
 * and reload layout, and activity results come back through onActivityResult to the pay manager
 * and the bridge.
 */
package oms.mmc.app.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import oms.mmc.R;
import oms.mmc.app.MMCApplication;
import oms.mmc.app.helper.ActivityHelperAware;
import oms.mmc.util.AppConfig;
import oms.mmc.util.ChannelHelper;
import oms.mmc.util.ChannelUtil;
import oms.mmc.version.VersionHelperOwner;
import oms.mmc.pay.MMCPayActivity;
import oms.mmc.web.BaseWebChromeClient;
import oms.mmc.web.BaseWebViewClient;
import oms.mmc.web.JsBridgeContext;
import oms.mmc.web.MMCJsCallJava;
import oms.mmc.web.MMCJsCallJavaV2;
import oms.mmc.web.PayVersionManager;
import oms.mmc.web.WebActivityProvider;
import oms.mmc.web.WebIntentParams;
import oms.mmc.web.WebViewBridge;

public class WebBrowserFragment extends BaseFragment implements ActivityHelperAware, VersionHelperOwner {

	protected WebIntentParams intentParams;
	public static final String TAG = WebBrowserFragment.class.getSimpleName();
	protected ProgressBar progressBar;
	AlertDialog sslDialog;
	protected WebViewBridge webBridge;
	protected WebView webView;
	protected View reloadLayout;
	protected PayVersionManager payVersionManager;

	/**
	 * With null params no arguments are set at all, so onCreate will finish the host activity.
	 */
	public static WebBrowserFragment newInstance(WebIntentParams webIntentParams) {
		WebBrowserFragment fragment = new WebBrowserFragment();
		Bundle bundle = new Bundle();
		if (webIntentParams != null) {
			bundle.putParcelable("com_mmc_web_intent_params", webIntentParams);
			fragment.setArguments(bundle);
		}
		return fragment;
	}

	/**
	 * This needs webView, webBridge and intentParams already set, which is why onViewCreated calls
	 * it just before loading. The pay class defaults to MMCPayActivity unless the host is a
	 * WebActivityProvider, and both interfaces share one JsBridgeContext.
	 */
	protected void setupJsBridge() {
		Class<?> payClass = MMCPayActivity.class;
		if ((getActivity() instanceof WebActivityProvider))
			payClass = ((WebActivityProvider) getActivity()).getPayClass();
		JsBridgeContext jsBridgeContext = new JsBridgeContext(getActivity(), payClass, this.webView, this.intentParams);

		this.webBridge.addJsInterface(new MMCJsCallJava(jsBridgeContext), "lingjiWebApp");
		this.webBridge.addJsInterface(new MMCJsCallJavaV2(jsBridgeContext), "MMCWKEventClient");
	}

	/**
	 * Tracks page state: pageError is cleared when a load starts, set by onReceivedError, and read
	 * in onPageFinished, which the WebView calls even after a failed load.
	 */
	public final class WebClient extends BaseWebViewClient { 
		private boolean pageError = false; 

		
		
		public WebClient(Context context) {
			super(context);
		}

		@Override
		public final void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

			WebBrowserFragment.this.progressBar.setVisibility(View.GONE);
			// An error reported earlier in the same load keeps the reload layout up in place of
			// the WebView.
			if (this.pageError) {
				WebBrowserFragment.this.webView.setVisibility(View.GONE);
				WebBrowserFragment.this.reloadLayout.setVisibility(View.VISIBLE);

			} else {
				WebBrowserFragment.this.webView.setVisibility(View.VISIBLE);
				WebBrowserFragment.this.reloadLayout.setVisibility(View.GONE);
				// Only a successful load calls the page's MMCReady JavaScript function.
				WebBrowserFragment.this.webView.loadUrl("javascript:MMCReady()");
			}
		}

		@Override
		public final void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			this.pageError = false;

			WebBrowserFragment.this.progressBar.setVisibility(View.VISIBLE);
			WebBrowserFragment.this.webView.setVisibility(View.VISIBLE);
			WebBrowserFragment.this.reloadLayout.setVisibility(View.GONE);
		}
		
		@SuppressWarnings("deprecation")
		@Override
		public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);

			this.pageError = true;

			WebBrowserFragment.this.webView.setVisibility(View.GONE);
			WebBrowserFragment.this.progressBar.setVisibility(View.GONE);
			WebBrowserFragment.this.reloadLayout.setVisibility(View.VISIBLE);
		}
		
		@Override
		public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// warn on a certificate error; the page can only be cancelled
			if (WebBrowserFragment.this.sslDialog == null) {
				// The dialog is built once and kept in sslDialog, so later SSL errors reuse the
				// same instance.
				AlertDialog.Builder builder = new AlertDialog.Builder(WebBrowserFragment.this.getActivity());
				builder.setTitle(WebBrowserFragment.this.getString(R.string.oms_mmc_webView_ssl_warming_title));
				builder.setMessage(WebBrowserFragment.this.getString(R.string.oms_mmc_webView_ssl_warming));
				builder.setNegativeButton(WebBrowserFragment.this.getString(R.string.oms_mmc_webView_ssl_cancel),
						new SslCancelListener(WebBrowserFragment.this, handler));
				builder.setCancelable(false);
				WebBrowserFragment.this.sslDialog = builder.create();
			}
			// The isShowing check stops repeated SSL errors from showing the same dialog on top of
			// itself.
			if ((WebBrowserFragment.this.sslDialog != null) && (!WebBrowserFragment.this.sslDialog.isShowing()))
				WebBrowserFragment.this.sslDialog.show();
		}
		
		@Override
		public final boolean shouldOverrideUrlLoading(WebView view, String url) {
			
			return super.shouldOverrideUrlLoading(view, url);
		}
	}

	public final class ChromeClient extends BaseWebChromeClient {
		public ChromeClient(Activity activity, BaseWebChromeClient.IntentLauncher intentLauncher) {
			super(activity, intentLauncher);

		}

		@Override
		public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			// The alert is echoed in a native dialog only in debug builds; either way the base
			// client's result is what gets returned.
			if (AppConfig.debug) {
				AlertDialog.Builder builder = new AlertDialog.Builder(WebBrowserFragment.this.getActivity());
				builder.setTitle("WebView Alert消息");
				builder.setMessage("地址 : " + url + "\n消息 : " + message);
				builder.setPositiveButton(R.string.com_mmc_pay_confirm,
						new AlertConfirmListener(WebBrowserFragment.this));
				AlertDialog dialog = builder.create();
				dialog.show();
			}
			return super.onJsAlert(view, url, message, result);
		}

		@Override
		public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
		
			return super.onJsConfirm(view, url, message, result);
		}

		@Override
		public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
			
			return super.onJsPrompt(view, url, message, defaultValue, result);
		}

		@Override
		public final void onProgressChanged(WebView view, int newProgress) {
			// 100 means the load is complete, so the bar hides; any lower value shows the bar and
			// sets its progress.
			if (newProgress == 100)
				WebBrowserFragment.this.progressBar.setVisibility(View.GONE);
			else {
				WebBrowserFragment.this.progressBar.setVisibility(View.VISIBLE);
				WebBrowserFragment.this.progressBar.setProgress(newProgress);
			}
		}
	}

	/**
	 * Launches go through the host activity with request code 132, so results reach the activity's
	 * onActivityResult, and WebBrowserActivity passes them back to this fragment.
	 */
	public final class ActivityStarter implements BaseWebChromeClient.IntentLauncher {
		@Override
		public final void startActivity(Intent intent) {
			WebBrowserFragment.this.getActivity().startActivityForResult(intent, 132);
		}
	}

	/**
	 * Returns true only when the WebView had history and went back, so the activity can fall back
	 * to default back handling otherwise.
	 */
	public final boolean goBackIfPossible() {
		boolean wentBack = false;
		if (this.webView.canGoBack()) {
			this.webView.goBack();
			wentBack = true;
		}

		return wentBack;
	}

	public final void reloadPage() {
		this.webView.reload();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both targets may be null: the pay manager exists only when there is a product id, and
		// the bridge only after onViewCreated.
		if (this.payVersionManager != null) this.payVersionManager.handleResult(resultCode, data);
		if (this.webBridge != null) this.webBridge.handleActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args == null) {
			getActivity().finish();
			return;
		}
		// These are the same checks as in WebBrowserActivity: no arguments, no params or an empty
		// url finishes the host.
		this.intentParams = args.getParcelable("com_mmc_web_intent_params");
		if (this.intentParams == null) {
			getActivity().finish();
			return;
		}

		if (TextUtils.isEmpty(this.intentParams.url)) {
			getActivity().finish();
			return;
		}

		if (!TextUtils.isEmpty(this.intentParams.productId)) {
			// The manager comes from the application's service lookup under this key, and setOwner
			// receives this fragment, which implements VersionHelperOwner.
			this.payVersionManager = ((PayVersionManager) MMCApplication.from(getActivity()).getService(
					getActivity(), "pay_version_manager_key_web"));
			this.payVersionManager.setOwner(this);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// This layout holds no WebView; onViewCreated inserts one into web_container at runtime.
		return inflater.inflate(R.layout.oms_mmc_webbrowser_no_webview, null);
	}

	@Override
	public void onDestroy() {
		// The WebView is hidden and emptied before super.onDestroy, then destroyed afterwards, and
		// the field is cleared so later null checks skip it.
		if (this.webView != null) {
			this.webView.setVisibility(View.GONE);
			this.webView.removeAllViews();
		}
		super.onDestroy();
		if (this.webView != null) {
			try {
				this.webView.destroy();
			} catch (Throwable e) {
				// failures while releasing the WebView are ignored
			}
			this.webView = null;
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		
		this.progressBar = ((ProgressBar) findViewById(R.id.web_progressbar));
		this.reloadLayout = findViewById(R.id.web_reload_layout);
		
		FrameLayout container = (FrameLayout) findViewById(R.id.web_container);
		this.webView = new WebView(getActivity());

		
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Index 0 makes the WebView the first child of the container, so any other children of the
		// container draw above it.
		container.addView(this.webView, 0, params);
		this.reloadLayout.setVisibility(View.GONE);
		this.reloadLayout.setOnClickListener(new ReloadListener(this));
		this.webBridge = new WebViewBridge(this.webView);
		this.webBridge.init();

		
		String payPageName = this.intentParams.payPageName;
		// Without a product id the pay page name is dropped, so the user agent gets no {p/...}
		// part.
		if (TextUtils.isEmpty(this.intentParams.productId)) {
			payPageName = null;
		} 

		String agent = ChannelHelper.getChannelId(getActivity());

		String appShortName = this.intentParams.appShortName;
		boolean isGm = this.intentParams.isGm;
		String networkMethod = this.intentParams.networkMethod;

		String area = "cn";
		String lang = "0";

		// area is gm when isGm, else cn. lang is 0 for channel type 0, else 1, and isGm forces it
		// to 1.
		if (isGm) {
			area = "gm";
		} 
		if (ChannelUtil.getChannelType(getActivity()) == 0) { 
			lang = "0";
		}

		else { 
			lang = "1";
		}
		if (isGm) {
			lang = "1";
		}

		// Example: appShortName x, area cn, channel id a, no pay page, lang 0 and no network
		// method give "linghit x cn/a {lang/0}{zxcs_method/100}"; a pay page p1 would give
		// "linghit x cn/a {p/p1}{lang/0}...".
		StringBuilder userAgentBuilder = new StringBuilder();
		userAgentBuilder.append("linghit ").append(appShortName).append(" ").append(area).append("/").append(agent);
		if (!TextUtils.isEmpty(payPageName)) {
			userAgentBuilder.append(" {p/").append(payPageName).append("}");
			userAgentBuilder.append("{lang/").append(lang).append("}");
		} else {
			userAgentBuilder.append(" {lang/").append(lang).append("}");
		}

		// Only whether networkMethod is present matters: its value is never written, and the fixed
		// 100 is written instead.
		if (!TextUtils.isEmpty(networkMethod)){ 
			userAgentBuilder.append("{nw/").append(100).append("}");
		}
		userAgentBuilder.append("{zxcs_method/").append(100).append("}");

		String userAgent = userAgentBuilder.toString();
		this.webBridge.setUserAgent(userAgent);

		WebClient client = new WebClient(getActivity());
		this.webBridge.setWebViewClient(client);

		ActivityStarter activityStarter = new ActivityStarter();
		ChromeClient chromeClient = new ChromeClient(getActivity(), activityStarter);
		this.webBridge.setWebChromeClient(chromeClient);

		setupJsBridge();

		String url = this.intentParams.url;
		String channel = this.intentParams.channel;

		// The channel parameter is added only when url has no "channel" substring. For example,
		// page?a=1 with channel c1 becomes page?a=1&channel=c1, and plain page becomes
		// page?channel=c1.
		if ((!TextUtils.isEmpty(channel)) && (!url.contains("channel"))) {
			StringBuilder urlBuilder = new StringBuilder();
			urlBuilder.append(url);

			if (url.contains("?")) {
				urlBuilder.append("&");
			} else {
				urlBuilder.append("?");
			}
			url = urlBuilder.append("channel=").append(channel).toString();
		}
		
		this.webView.loadUrl(url);
	}
}
