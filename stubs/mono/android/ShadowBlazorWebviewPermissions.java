// Stand-in for the Mono.Android runtime, which can't be had here: under Robolectric, gives each
// native method of the peer a body that hands the peer and its arguments to the runtime, and
// returns the bound handler's answer unchanged.
package mono.android;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.*;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements (quaronix.BlazorWebviewPermissions.class)
public class ShadowBlazorWebviewPermissions
{
	@RealObject
	java.lang.Object peer;

	@Implementation
	protected void n_onCloseWindow (WebView window)
	{
		Runtime.call (peer, "n_onCloseWindow", window);
	}

	@Implementation
	protected void n_onGeolocationPermissionsShowPrompt (java.lang.String origin, GeolocationPermissions.Callback callback)
	{
		Runtime.call (peer, "n_onGeolocationPermissionsShowPrompt", origin, callback);
	}

	@Implementation
	protected void n_onPermissionRequest (PermissionRequest request)
	{
		Runtime.call (peer, "n_onPermissionRequest", request);
	}

	@Implementation
	protected Bitmap n_getDefaultVideoPoster ()
	{
		return (Bitmap) Runtime.call (peer, "n_getDefaultVideoPoster");
	}

	@Implementation
	protected View n_getVideoLoadingProgressView ()
	{
		return (View) Runtime.call (peer, "n_getVideoLoadingProgressView");
	}

	@Implementation
	protected void n_getVisitedHistory (ValueCallback callback)
	{
		Runtime.call (peer, "n_getVisitedHistory", callback);
	}

	@Implementation
	protected boolean n_onCreateWindow (WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg)
	{
		// The answer is unboxed, so a handler answering null or a non-Boolean throws here. In the
		// real runtime the managed handler returns a bool that reaches Java as a primitive.
		return (boolean) Runtime.call (peer, "n_onCreateWindow", view, isDialog, isUserGesture, resultMsg);
	}

	@Implementation
	protected void n_onGeolocationPermissionsHidePrompt ()
	{
		Runtime.call (peer, "n_onGeolocationPermissionsHidePrompt");
	}

	@Implementation
	protected void n_onHideCustomView ()
	{
		Runtime.call (peer, "n_onHideCustomView");
	}

	@Implementation
	protected boolean n_onJsAlert (WebView view, java.lang.String url, java.lang.String message, JsResult result)
	{
		return (boolean) Runtime.call (peer, "n_onJsAlert", view, url, message, result);
	}

	@Implementation
	protected boolean n_onJsBeforeUnload (WebView view, java.lang.String url, java.lang.String message, JsResult result)
	{
		return (boolean) Runtime.call (peer, "n_onJsBeforeUnload", view, url, message, result);
	}

	@Implementation
	protected boolean n_onJsConfirm (WebView view, java.lang.String url, java.lang.String message, JsResult result)
	{
		return (boolean) Runtime.call (peer, "n_onJsConfirm", view, url, message, result);
	}

	@Implementation
	protected boolean n_onJsPrompt (WebView view, java.lang.String url, java.lang.String message, java.lang.String defaultValue, JsPromptResult result)
	{
		return (boolean) Runtime.call (peer, "n_onJsPrompt", view, url, message, defaultValue, result);
	}

	@Implementation
	protected void n_onPermissionRequestCanceled (PermissionRequest request)
	{
		Runtime.call (peer, "n_onPermissionRequestCanceled", request);
	}

	@Implementation
	protected void n_onProgressChanged (WebView view, int newProgress)
	{
		Runtime.call (peer, "n_onProgressChanged", view, newProgress);
	}

	@Implementation
	protected void n_onReceivedIcon (WebView view, Bitmap icon)
	{
		Runtime.call (peer, "n_onReceivedIcon", view, icon);
	}

	@Implementation
	protected void n_onReceivedTitle (WebView view, java.lang.String title)
	{
		Runtime.call (peer, "n_onReceivedTitle", view, title);
	}

	@Implementation
	protected void n_onReceivedTouchIconUrl (WebView view, java.lang.String url, boolean precomposed)
	{
		Runtime.call (peer, "n_onReceivedTouchIconUrl", view, url, precomposed);
	}

	@Implementation
	protected void n_onRequestFocus (WebView view)
	{
		Runtime.call (peer, "n_onRequestFocus", view);
	}

	@Implementation
	protected void n_onShowCustomView (View view, WebChromeClient.CustomViewCallback callback)
	{
		Runtime.call (peer, "n_onShowCustomView", view, callback);
	}

	@Implementation
	protected boolean n_onShowFileChooser (WebView webView, ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams)
	{
		return (boolean) Runtime.call (peer, "n_onShowFileChooser", webView, filePathCallback, fileChooserParams);
	}

	@Implementation
	protected void n_onActivityResult (java.lang.Object result)
	{
		Runtime.call (peer, "n_onActivityResult", result);
	}
}
