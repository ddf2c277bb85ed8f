/*
 * Exposes an Android WebChromeClient whose overridden callbacks, plus an activity-result callback,
 * are all handled by a managed .NET type. Loading the class registers a method table so each
 * private native stub resolves to a managed handler, and the constructors then create the managed
 * peer. Each public override only forwards its arguments to the matching native and returns that
 * result unchanged; none of them calls the base WebChromeClient implementation. A lazily created
 * list lets the runtime keep Java objects reachable on this peer's behalf.
 */
package quaronix;

/**
 * Extending WebChromeClient lets a WebView take an instance as its chrome client, and implementing
 * ActivityResultCallback lets the same instance be handed to an activity result launcher.
 */
public class BlazorWebviewPermissions
	extends android.webkit.WebChromeClient
	implements
		mono.android.IGCUserPeer,
		androidx.activity.result.ActivityResultCallback
{
/** @hide */
	public static final String __md_methods;
	// Binds each Java callback to its managed handler.
	static {
		// Each newline-terminated entry holds the native name, its JNI signature and the managed
		// handler getter, separated by colons; the onActivityResult entry adds a fourth field
		// naming the interface invoker type and assembly, because that method comes from
		// ActivityResultCallback rather than WebChromeClient. The trailing empty string only
		// closes the concatenation.
		__md_methods = 
			"n_onCloseWindow:(Landroid/webkit/WebView;)V:GetOnCloseWindow_Landroid_webkit_WebView_Handler\n" +
			"n_onGeolocationPermissionsShowPrompt:(Ljava/lang/String;Landroid/webkit/GeolocationPermissions$Callback;)V:GetOnGeolocationPermissionsShowPrompt_Ljava_lang_String_Landroid_webkit_GeolocationPermissions_Callback_Handler\n" +
			"n_onPermissionRequest:(Landroid/webkit/PermissionRequest;)V:GetOnPermissionRequest_Landroid_webkit_PermissionRequest_Handler\n" +
			"n_getDefaultVideoPoster:()Landroid/graphics/Bitmap;:GetGetDefaultVideoPosterHandler\n" +
			"n_getVideoLoadingProgressView:()Landroid/view/View;:GetGetVideoLoadingProgressViewHandler\n" +
			"n_getVisitedHistory:(Landroid/webkit/ValueCallback;)V:GetGetVisitedHistory_Landroid_webkit_ValueCallback_Handler\n" +
			"n_onCreateWindow:(Landroid/webkit/WebView;ZZLandroid/os/Message;)Z:GetOnCreateWindow_Landroid_webkit_WebView_ZZLandroid_os_Message_Handler\n" +
			"n_onGeolocationPermissionsHidePrompt:()V:GetOnGeolocationPermissionsHidePromptHandler\n" +
			"n_onHideCustomView:()V:GetOnHideCustomViewHandler\n" +
			"n_onJsAlert:(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Landroid/webkit/JsResult;)Z:GetOnJsAlert_Landroid_webkit_WebView_Ljava_lang_String_Ljava_lang_String_Landroid_webkit_JsResult_Handler\n" +
			"n_onJsBeforeUnload:(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Landroid/webkit/JsResult;)Z:GetOnJsBeforeUnload_Landroid_webkit_WebView_Ljava_lang_String_Ljava_lang_String_Landroid_webkit_JsResult_Handler\n" +
			"n_onJsConfirm:(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Landroid/webkit/JsResult;)Z:GetOnJsConfirm_Landroid_webkit_WebView_Ljava_lang_String_Ljava_lang_String_Landroid_webkit_JsResult_Handler\n" +
			"n_onJsPrompt:(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Landroid/webkit/JsPromptResult;)Z:GetOnJsPrompt_Landroid_webkit_WebView_Ljava_lang_String_Ljava_lang_String_Ljava_lang_String_Landroid_webkit_JsPromptResult_Handler\n" +
			"n_onPermissionRequestCanceled:(Landroid/webkit/PermissionRequest;)V:GetOnPermissionRequestCanceled_Landroid_webkit_PermissionRequest_Handler\n" +
			"n_onProgressChanged:(Landroid/webkit/WebView;I)V:GetOnProgressChanged_Landroid_webkit_WebView_IHandler\n" +
			"n_onReceivedIcon:(Landroid/webkit/WebView;Landroid/graphics/Bitmap;)V:GetOnReceivedIcon_Landroid_webkit_WebView_Landroid_graphics_Bitmap_Handler\n" +
			"n_onReceivedTitle:(Landroid/webkit/WebView;Ljava/lang/String;)V:GetOnReceivedTitle_Landroid_webkit_WebView_Ljava_lang_String_Handler\n" +
			"n_onReceivedTouchIconUrl:(Landroid/webkit/WebView;Ljava/lang/String;Z)V:GetOnReceivedTouchIconUrl_Landroid_webkit_WebView_Ljava_lang_String_ZHandler\n" +
			"n_onRequestFocus:(Landroid/webkit/WebView;)V:GetOnRequestFocus_Landroid_webkit_WebView_Handler\n" +
			"n_onShowCustomView:(Landroid/view/View;Landroid/webkit/WebChromeClient$CustomViewCallback;)V:GetOnShowCustomView_Landroid_view_View_Landroid_webkit_WebChromeClient_CustomViewCallback_Handler\n" +
			"n_onShowFileChooser:(Landroid/webkit/WebView;Landroid/webkit/ValueCallback;Landroid/webkit/WebChromeClient$FileChooserParams;)Z:GetOnShowFileChooser_Landroid_webkit_WebView_Landroid_webkit_ValueCallback_Landroid_webkit_WebChromeClient_FileChooserParams_Handler\n" +
			"n_onActivityResult:(Ljava/lang/Object;)V:GetOnActivityResult_Ljava_lang_Object_Handler:AndroidX.Activity.Result.IActivityResultCallbackInvoker, Xamarin.AndroidX.Activity\n" +
			"";
		// Registration runs once, during class initialization, before any instance exists, so the
		// natives are bound before the first callback can arrive; the first argument names the
		// managed type and assembly that implement them.
		mono.android.Runtime.register ("BlazorHybrid.Maui.Shared.BlazorWebviewPermissions, BlazorHybrid.Maui.Shared", BlazorWebviewPermissions.class, __md_methods);
	}


	/**
	 * The signature string passed to Activate is empty and the argument array has no elements, so
	 * the managed peer is built through its parameterless constructor.
	 */
	public BlazorWebviewPermissions ()
	{
		// The base WebChromeClient is built first, and getClass() below already reports the
		// runtime class, so a subclass instance fails the check.
		super ();
		// Only create the managed peer here when not constructed through a subclass.
		if (getClass () == BlazorWebviewPermissions.class) {
			mono.android.TypeManager.Activate ("BlazorHybrid.Maui.Shared.BlazorWebviewPermissions, BlazorHybrid.Maui.Shared", "", this, new java.lang.Object[] {  });
		}
	}


	/**
	 * The second Activate argument lists the managed parameter types, colon-separated, in the same
	 * order as the object array { client, activity }, which selects the managed constructor taking
	 * those two types; neither argument is stored on the Java side.
	 */
	public BlazorWebviewPermissions (android.webkit.WebChromeClient client, androidx.activity.ComponentActivity activity)
	{
		super ();
		if (getClass () == BlazorWebviewPermissions.class) {
			mono.android.TypeManager.Activate ("BlazorHybrid.Maui.Shared.BlazorWebviewPermissions, BlazorHybrid.Maui.Shared", "Android.Webkit.WebChromeClient, Mono.Android:AndroidX.Activity.ComponentActivity, Xamarin.AndroidX.Activity", this, new java.lang.Object[] { client, activity });
		}
	}


	/**
	 * Every override below follows this pattern: WebView calls the public method, and the private
	 * native with identical parameters carries the call to the handler named in the table, so a
	 * signature change must touch the override, the native and its table entry together.
	 */
	public void onCloseWindow (android.webkit.WebView window)
	{
		n_onCloseWindow (window);
	}

	private native void n_onCloseWindow (android.webkit.WebView window);


	public void onGeolocationPermissionsShowPrompt (java.lang.String origin, android.webkit.GeolocationPermissions.Callback callback)
	{
		n_onGeolocationPermissionsShowPrompt (origin, callback);
	}

	private native void n_onGeolocationPermissionsShowPrompt (java.lang.String origin, android.webkit.GeolocationPermissions.Callback callback);


	/**
	 * The request is passed through untouched, so granting or denying it is left entirely to the
	 * managed handler.
	 */
	public void onPermissionRequest (android.webkit.PermissionRequest request)
	{
		n_onPermissionRequest (request);
	}

	private native void n_onPermissionRequest (android.webkit.PermissionRequest request);


	/**
	 * Whatever the managed handler returns, including null, reaches WebView as is; no default is
	 * substituted here.
	 */
	public android.graphics.Bitmap getDefaultVideoPoster ()
	{
		return n_getDefaultVideoPoster ();
	}

	private native android.graphics.Bitmap n_getDefaultVideoPoster ();


	public android.view.View getVideoLoadingProgressView ()
	{
		return n_getVideoLoadingProgressView ();
	}

	private native android.view.View n_getVideoLoadingProgressView ();


	public void getVisitedHistory (android.webkit.ValueCallback callback)
	{
		n_getVisitedHistory (callback);
	}

	private native void n_getVisitedHistory (android.webkit.ValueCallback callback);


	/**
	 * The boolean is returned unmodified; under the WebChromeClient contract, true tells WebView
	 * that the handler will supply the new window through resultMsg.
	 */
	public boolean onCreateWindow (android.webkit.WebView view, boolean isDialog, boolean isUserGesture, android.os.Message resultMsg)
	{
		return n_onCreateWindow (view, isDialog, isUserGesture, resultMsg);
	}

	private native boolean n_onCreateWindow (android.webkit.WebView view, boolean isDialog, boolean isUserGesture, android.os.Message resultMsg);


	public void onGeolocationPermissionsHidePrompt ()
	{
		n_onGeolocationPermissionsHidePrompt ();
	}

	private native void n_onGeolocationPermissionsHidePrompt ();


	public void onHideCustomView ()
	{
		n_onHideCustomView ();
	}

	private native void n_onHideCustomView ();


	/**
	 * For this and the other JavaScript dialog hooks, returning true tells WebView the handler
	 * owns the dialog and must confirm or cancel result itself, while false lets WebView show its
	 * own dialog.
	 */
	public boolean onJsAlert (android.webkit.WebView view, java.lang.String url, java.lang.String message, android.webkit.JsResult result)
	{
		return n_onJsAlert (view, url, message, result);
	}

	private native boolean n_onJsAlert (android.webkit.WebView view, java.lang.String url, java.lang.String message, android.webkit.JsResult result);


	public boolean onJsBeforeUnload (android.webkit.WebView view, java.lang.String url, java.lang.String message, android.webkit.JsResult result)
	{
		return n_onJsBeforeUnload (view, url, message, result);
	}

	private native boolean n_onJsBeforeUnload (android.webkit.WebView view, java.lang.String url, java.lang.String message, android.webkit.JsResult result);


	public boolean onJsConfirm (android.webkit.WebView view, java.lang.String url, java.lang.String message, android.webkit.JsResult result)
	{
		return n_onJsConfirm (view, url, message, result);
	}

	private native boolean n_onJsConfirm (android.webkit.WebView view, java.lang.String url, java.lang.String message, android.webkit.JsResult result);


	/**
	 * Unlike the other dialog hooks, this one also passes defaultValue, and its JsPromptResult is
	 * the object through which a handler supplies the text the page receives.
	 */
	public boolean onJsPrompt (android.webkit.WebView view, java.lang.String url, java.lang.String message, java.lang.String defaultValue, android.webkit.JsPromptResult result)
	{
		return n_onJsPrompt (view, url, message, defaultValue, result);
	}

	private native boolean n_onJsPrompt (android.webkit.WebView view, java.lang.String url, java.lang.String message, java.lang.String defaultValue, android.webkit.JsPromptResult result);


	/**
	 * Signals that a request earlier delivered to onPermissionRequest was withdrawn, so the
	 * managed side can dismiss anything it opened for it.
	 */
	public void onPermissionRequestCanceled (android.webkit.PermissionRequest request)
	{
		n_onPermissionRequestCanceled (request);
	}

	private native void n_onPermissionRequestCanceled (android.webkit.PermissionRequest request);


	/**
	 * newProgress is the page load progress WebView reports, in the range 0 to 100.
	 */
	public void onProgressChanged (android.webkit.WebView view, int newProgress)
	{
		n_onProgressChanged (view, newProgress);
	}

	private native void n_onProgressChanged (android.webkit.WebView view, int newProgress);


	public void onReceivedIcon (android.webkit.WebView view, android.graphics.Bitmap icon)
	{
		n_onReceivedIcon (view, icon);
	}

	private native void n_onReceivedIcon (android.webkit.WebView view, android.graphics.Bitmap icon);


	public void onReceivedTitle (android.webkit.WebView view, java.lang.String title)
	{
		n_onReceivedTitle (view, title);
	}

	private native void n_onReceivedTitle (android.webkit.WebView view, java.lang.String title);


	public void onReceivedTouchIconUrl (android.webkit.WebView view, java.lang.String url, boolean precomposed)
	{
		n_onReceivedTouchIconUrl (view, url, precomposed);
	}

	private native void n_onReceivedTouchIconUrl (android.webkit.WebView view, java.lang.String url, boolean precomposed);


	public void onRequestFocus (android.webkit.WebView view)
	{
		n_onRequestFocus (view);
	}

	private native void n_onRequestFocus (android.webkit.WebView view);


	public void onShowCustomView (android.view.View view, android.webkit.WebChromeClient.CustomViewCallback callback)
	{
		n_onShowCustomView (view, callback);
	}

	private native void n_onShowCustomView (android.view.View view, android.webkit.WebChromeClient.CustomViewCallback callback);


	/**
	 * Returning true means the handler has taken filePathCallback and must eventually call it,
	 * passing null if the user cancels; false tells WebView the chooser was not shown.
	 */
	public boolean onShowFileChooser (android.webkit.WebView webView, android.webkit.ValueCallback filePathCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams)
	{
		return n_onShowFileChooser (webView, filePathCallback, fileChooserParams);
	}

	private native boolean n_onShowFileChooser (android.webkit.WebView webView, android.webkit.ValueCallback filePathCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams);


	/**
	 * The result arrives as a plain Object because ActivityResultCallback is implemented without a
	 * type argument, so the managed handler receives it untyped.
	 */
	public void onActivityResult (java.lang.Object result)
	{
		n_onActivityResult (result);
	}

	private native void n_onActivityResult (java.lang.Object result);

	/**
	 * Stays null until the first reference is added, so a peer that never receives one allocates
	 * no list; objects held here remain reachable for as long as this Java object does, until
	 * cleared.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// No duplicate check is made: adding the same object twice stores it twice.
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing keeps the emptied list for reuse; if nothing was ever added, refList is still
		// null and the call does nothing.
		if (refList != null)
			refList.clear ();
	}
}
