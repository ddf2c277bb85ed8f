/*
 * Checks that each peer callback reaches, through the Robolectric shadows and the stub runtime,
 * the managed type loaded for that peer, with the peer and its arguments unchanged and the
 * handler's answer returned as is. Two recording Managed instances stand in for the two managed
 * types. Before each test they are loaded again and a fresh peer is built, and its constructor
 * already records an activation. assertCalled compares the last recorded call with a callback
 * name, and assertAnswered switches the answer between true and false. Further tests cover
 * activation only for the exact peer classes, MauiWebChromeClient keeping WebChromeClient defaults
 * for callbacks it does not forward, and the IGCUserPeer reference list.
 */
package quaronix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.*;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import mono.android.IGCUserPeer;
import mono.android.Runtime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith (RobolectricTestRunner.class)
public class PeersTest
{
	/**
	 * A managed type that records the last activation (its signature) or call (its handler) that
	 * reaches it, and answers each call with answer.
	 */
	static class Managed implements Runtime.ManagedType
	{
		/**
		 * peer and args hold the last activation's or call's values, and answer is what every call
		 * returns, null until a test sets it.
		 */
		java.lang.Object peer, answer;
		java.lang.Object[] args;
		/**
		 * The handler name of the last call, or the constructor signature of the last activation,
		 * which is "" for a no-argument one.
		 */
		String reached;

		public void activate (java.lang.Object peer, String signature, java.lang.Object[] args)
		{
			// Activation is recorded like a call, with the signature in place of the handler, so
			// tests check both the same way. Its answer is dropped.
			call (peer, signature, args);
		}

		public java.lang.Object call (java.lang.Object peer, String handler, java.lang.Object[] args)
		{
			this.peer = peer;
			this.reached = handler;
			this.args = args;
			return answer;
		}
	}

	// blazor receives BlazorWebviewPermissions peers and maui receives MauiWebChromeClient peers,
	// by the names that load registers.
	final Managed blazor = new Managed (), maui = new Managed ();
	final WebView view = new WebView (RuntimeEnvironment.getApplication ());
	// Its methods do nothing: it is only checked for being passed through as the same object.
	final PermissionRequest request = new PermissionRequest () {
		public Uri getOrigin () { return null; }
		public String[] getResources () { return new String[] { RESOURCE_VIDEO_CAPTURE }; }
		public void grant (String[] resources) {}
		public void deny () {}
	};
	final String url = "https://app.example/";
	BlazorWebviewPermissions peer;

	@Before
	public void load ()
	{
		// Loading must come before the constructor below, whose activation looks the type up by
		// name. Because the runtime map is keyed by name, each test's load replaces the previous
		// test's instance.
		Runtime.load ("BlazorHybrid.Maui.Shared.BlazorWebviewPermissions, BlazorHybrid.Maui.Shared", blazor);
		Runtime.load ("BlazorHybrid.Maui.Shared.MauiWebChromeClient, BlazorHybrid.Maui.Shared", maui);
		peer = new BlazorWebviewPermissions ();
	}

	/** The last call reached callback's handler, as its table entry names it, with args. */
	static void assertCalled (Managed type, java.lang.Object peer, String callback, java.lang.Object... args)
	{
		assertSame (peer, type.peer);
		// E.g. onJsAlert becomes OnJsAlert, which must match GetOnJsAlertHandler or
		// GetOnJsAlert_<anything>Handler.
		String name = Character.toUpperCase (callback.charAt (0)) + callback.substring (1);
		// matches needs the whole string to fit, so onPermissionRequest does not match
		// GetOnPermissionRequestCanceled_...Handler: after the name, only an underscore or Handler
		// may follow.
		assertTrue (type.reached, type.reached.matches ("Get" + name + "(_.*)?Handler"));
		// Elements are compared with equals, so boxed values such as 42 or true match what the
		// shadow boxed.
		assertArrayEquals (args, type.args);
	}

	void assertCalled (String callback, java.lang.Object... args)
	{
		assertCalled (blazor, peer, callback, args);
	}

	/** A boolean callback returns its handler's answer unchanged. */
	void assertAnswered (java.util.function.BooleanSupplier callback)
	{
		// Both values are needed, since with true alone a body that always returned true would
		// pass. The false run is the last, so it leaves the call that assertCalled checks next.
		for (boolean answer : new boolean[] { true, false }) {
			blazor.answer = answer;
			assertEquals (answer, callback.getAsBoolean ());
		}
	}

	@Test
	public void constructorsActivateTheManagedPeerButNotForSubclasses ()
	{
		// load's no-argument constructor already activated blazor with an empty signature and no
		// arguments.
		assertSame (peer, blazor.peer);
		assertEquals ("", blazor.reached);
		MauiWebChromeClient client = new MauiWebChromeClient ();
		assertSame (client, maui.peer);
		assertEquals ("", maui.reached);
		ComponentActivity activity = Robolectric.buildActivity (ComponentActivity.class).setup ().get ();
		peer = new BlazorWebviewPermissions (client, activity);
		assertSame (peer, blazor.peer);
		// The signature joins the managed type names of the constructor's parameters with ':', and
		// TypeManager checks that their count equals the two arguments.
		assertEquals ("Android.Webkit.WebChromeClient, Mono.Android:AndroidX.Activity.ComponentActivity, Xamarin.AndroidX.Activity", blazor.reached);
		assertArrayEquals (new java.lang.Object[] { client, activity }, blazor.args);

		// Cleared so that the anonymous subclasses below can be shown not to activate either
		// managed type.
		blazor.peer = maui.peer = null;
		new BlazorWebviewPermissions () {};
		new BlazorWebviewPermissions (client, activity) {};
		new MauiWebChromeClient () {};
		assertNull (blazor.peer);
		assertNull (maui.peer);
	}

	@Test
	public void permissionAndGeolocationPromptsReachTheirHandlers ()
	{
		GeolocationPermissions.Callback callback = (origin, allow, retain) -> {};
		peer.onPermissionRequest (request);
		assertCalled ("onPermissionRequest", request);
		peer.onPermissionRequestCanceled (request);
		assertCalled ("onPermissionRequestCanceled", request);
		peer.onGeolocationPermissionsShowPrompt (url, callback);
		assertCalled ("onGeolocationPermissionsShowPrompt", url, callback);
		peer.onGeolocationPermissionsHidePrompt ();
		assertCalled ("onGeolocationPermissionsHidePrompt");
	}

	@Test
	public void jsDialogsReturnTheirHandlersAnswer ()
	{
		// A null listener is enough, because no handler here confirms or cancels the result.
		JsPromptResult result = new JsPromptResult (null);
		assertAnswered (() -> peer.onJsAlert (view, url, "alert", result));
		assertCalled ("onJsAlert", view, url, "alert", result);
		assertAnswered (() -> peer.onJsConfirm (view, url, "confirm", result));
		assertCalled ("onJsConfirm", view, url, "confirm", result);
		assertAnswered (() -> peer.onJsPrompt (view, url, "prompt", "value", result));
		assertCalled ("onJsPrompt", view, url, "prompt", "value", result);
		assertAnswered (() -> peer.onJsBeforeUnload (view, url, "leave", result));
		assertCalled ("onJsBeforeUnload", view, url, "leave", result);
	}

	@Test
	public void fileChooserReturnsItsHandlersAnswer ()
	{
		ValueCallback<Uri[]> files = value -> {};
		// The null file chooser params are passed through and recorded as a null argument.
		assertAnswered (() -> peer.onShowFileChooser (view, files, null));
		assertCalled ("onShowFileChooser", view, files, null);
	}

	@Test
	public void windowCallbacksReachTheirHandlers ()
	{
		Message message = Message.obtain ();
		// isDialog and isUserGesture differ so that a swap of the two would fail the check.
		assertAnswered (() -> peer.onCreateWindow (view, true, false, message));
		assertCalled ("onCreateWindow", view, true, false, message);
		peer.onCloseWindow (view);
		assertCalled ("onCloseWindow", view);
		peer.onRequestFocus (view);
		assertCalled ("onRequestFocus", view);
	}

	@Test
	public void customViewAndVideoCallbacksReturnTheirHandlersObjects ()
	{
		View custom = new View (RuntimeEnvironment.getApplication ());
		WebChromeClient.CustomViewCallback callback = () -> {};
		peer.onShowCustomView (custom, callback);
		assertCalled ("onShowCustomView", custom, callback);
		peer.onHideCustomView ();
		assertCalled ("onHideCustomView");
		// assertSame checks that the handler's own object comes back through the shadow's cast.
		blazor.answer = custom;
		assertSame (custom, peer.getVideoLoadingProgressView ());
		assertCalled ("getVideoLoadingProgressView");
		Bitmap poster = Bitmap.createBitmap (1, 1, Bitmap.Config.ARGB_8888);
		blazor.answer = poster;
		assertSame (poster, peer.getDefaultVideoPoster ());
		assertCalled ("getDefaultVideoPoster");
	}

	@Test
	public void pageCallbacksReachTheirHandlers ()
	{
		Bitmap icon = Bitmap.createBitmap (1, 1, Bitmap.Config.ARGB_8888);
		ValueCallback<String[]> history = value -> {};
		// 42 reaches the handler boxed as an Integer, which equals the 42 that the assertion
		// boxes.
		peer.onProgressChanged (view, 42);
		assertCalled ("onProgressChanged", view, 42);
		peer.onReceivedTitle (view, "Title");
		assertCalled ("onReceivedTitle", view, "Title");
		peer.onReceivedIcon (view, icon);
		assertCalled ("onReceivedIcon", view, icon);
		peer.onReceivedTouchIconUrl (view, url, true);
		assertCalled ("onReceivedTouchIconUrl", view, url, true);
		peer.getVisitedHistory (history);
		assertCalled ("getVisitedHistory", history);
	}

	@Test
	public void activityResultReachesThePeerRegisteredAsItsCallback ()
	{
		ComponentActivity activity = Robolectric.buildActivity (ComponentActivity.class).setup ().get ();
		// The peer is the registered result callback, so the result goes through its
		// onActivityResult native method to blazor.
		activity.getActivityResultRegistry ().register ("files", new ActivityResultContracts.StartActivityForResult (), peer)
			.launch (new Intent (Intent.ACTION_GET_CONTENT));
		Intent data = new Intent ().setData (Uri.parse ("content://a.test/1"));
		// Robolectric delivers the result for the started GET_CONTENT intent, and the registry
		// hands it to the peer wrapped in an ActivityResult.
		shadowOf (activity).receiveResult (shadowOf (activity).getNextStartedActivity (), Activity.RESULT_OK, data);
		// The contract builds the ActivityResult, so the test takes it from the recorded arguments
		// before checking that it holds this code and data.
		ActivityResult result = (ActivityResult) blazor.args [0];
		assertCalled ("onActivityResult", result);
		assertEquals (Activity.RESULT_OK, result.getResultCode ());
		assertSame (data, result.getData ());
	}

	@Test
	public void mauiForwardsPermissionRequestsAndKeepsOtherDefaults ()
	{
		MauiWebChromeClient client = new MauiWebChromeClient ();
		client.onPermissionRequest (request);
		assertCalled (maui, client, "onPermissionRequest", request);
		// Cleared so that the null check below shows that neither of the next two callbacks
		// reached maui.
		maui.reached = null;
		client.onPermissionRequestCanceled (request);
		// WebChromeClient's default onJsAlert returns false, so false here means the default ran
		// and no handler answered.
		assertFalse (client.onJsAlert (view, url, "alert", new JsPromptResult (null)));
		assertNull (maui.reached);
	}

	@Test
	public void peersHoldReferencesUntilCleared () throws Exception
	{
		// For both peer classes: clearing a list that was never made leaves refList null, one add
		// holds just that object, and clearing then leaves an empty list.
		for (IGCUserPeer gcPeer : new IGCUserPeer[] { peer, new MauiWebChromeClient () }) {
			java.lang.reflect.Field refList = gcPeer.getClass ().getDeclaredField ("refList");
			refList.setAccessible (true);
			gcPeer.monodroidClearReferences ();
			assertNull (refList.get (gcPeer));
			java.lang.Object obj = new java.lang.Object ();
			gcPeer.monodroidAddReference (obj);
			assertEquals (java.util.List.of (obj), refList.get (gcPeer));
			gcPeer.monodroidClearReferences ();
			assertEquals (java.util.List.of (), refList.get (gcPeer));
		}
	}
}
