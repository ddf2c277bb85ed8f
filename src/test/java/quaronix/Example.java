/*
 * Acts as the managed side for both peer classes at once and drives a whole file-chooser round
 * trip through them, printing each step. run loads this instance under both managed type names and
 * builds the outer peer around the inner client and the activity. activate then registers the
 * files launcher, and call answers each handler by its name prefix. The fields carry state between
 * calls: onShowFileChooser must come before the activity result, because only then is chosen set.
 */
package quaronix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.*;
import androidx.activity.ComponentActivity;
import androidx.activity.result.*;
import androidx.activity.result.contract.ActivityResultContracts;
import mono.android.Runtime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the host's part under Robolectric: loads a managed side for both peers that prints each
 * call and answers it, sets the peer as a WebView's chrome client, and makes the calls that the
 * WebView makes for a page. Run: mvn -B -q test -Dtest=Example
 */
@RunWith (RobolectricTestRunner.class)
public class Example implements Runtime.ManagedType
{
	// Set only by a two-argument activation, so a file chooser call needs the peer to have been
	// built with a client and an activity first.
	ActivityResultLauncher<Intent> files;
	// The page's callback from the last file chooser call, kept until the activity result arrives
	// and then handed the picked URI.
	ValueCallback<Uri[]> chosen;

	public void activate (java.lang.Object peer, String signature, java.lang.Object[] args)
	{
		System.out.println ("activate " + peer.getClass ().getSimpleName () + " (" + signature + ")");
		// Only the (client, activity) constructor activates with two arguments. The peer itself is
		// registered as the result callback, so the result comes back through its onActivityResult
		// handler.
		if (args.length == 2)
			files = ((ComponentActivity) args [1]).getActivityResultRegistry ().register ("files",
				new ActivityResultContracts.StartActivityForResult (), (ActivityResultCallback) peer);
	}

	public java.lang.Object call (java.lang.Object peer, String handler, java.lang.Object[] args)
	{
		// The part before the first underscore names the callback, e.g. GetOnJsPrompt_...Handler
		// prints GetOnJsPrompt.
		System.out.println ("  " + handler.split ("_") [0] + " " + java.util.Arrays.toString (args));
		// GetOnJsPrompt_ is tested before the wider GetOnJs prefix because a prompt's result is
		// argument 4 and confirms a value. Alert, confirm and before-unload, which GetOnJs also
		// catches, have their result at argument 3.
		if (handler.startsWith ("GetOnPermissionRequest_"))
			((PermissionRequest) args [0]).grant (((PermissionRequest) args [0]).getResources ());
		else if (handler.startsWith ("GetOnJsPrompt_"))
			((JsPromptResult) args [4]).confirm ("Ada");
		else if (handler.startsWith ("GetOnJs"))
			((JsPromptResult) args [3]).confirm ();
		else if (handler.startsWith ("GetOnShowFileChooser_")) {
			chosen = (ValueCallback<Uri[]>) args [1];
			// The started activity is answered at the end of run, and that result reaches the
			// onActivityResult branch below.
			files.launch (new Intent (Intent.ACTION_GET_CONTENT));
		} else if (handler.startsWith ("GetOnActivityResult_"))
			chosen.onReceiveValue (new Uri[] { ((ActivityResult) args [0]).getData ().getData () });
		else
			return null;
		// Every handled call answers true, so boolean callbacks report the dialog or chooser as
		// handled. Other calls answer null, which the void callbacks drop.
		return true;
	}

	@Test
	public void run ()
	{
		// Both names must be loaded before either peer is constructed, since construction
		// activates the managed type looked up by this name.
		Runtime.load ("BlazorHybrid.Maui.Shared.BlazorWebviewPermissions, BlazorHybrid.Maui.Shared", this);
		Runtime.load ("BlazorHybrid.Maui.Shared.MauiWebChromeClient, BlazorHybrid.Maui.Shared", this);
		ComponentActivity activity = Robolectric.buildActivity (ComponentActivity.class).setup ().get ();
		WebView webView = new WebView (activity);
		// The outer two-argument constructor activates this type with the inner client and the
		// activity, which registers files.
		webView.setWebChromeClient (new BlazorWebviewPermissions (new MauiWebChromeClient (), activity));
		WebChromeClient chrome = shadowOf (webView).getWebChromeClient ();
		String url = "https://app.example/";

		chrome.onProgressChanged (webView, 100);
		chrome.onReceivedTitle (webView, "Example");
		chrome.onPermissionRequest (new PermissionRequest () {
			public Uri getOrigin () { return Uri.parse (url); }
			public String[] getResources () { return new String[] { RESOURCE_VIDEO_CAPTURE }; }
			public void grant (String[] resources) { System.out.println ("granted " + java.util.Arrays.toString (resources)); }
			public void deny () {}
		});
		// One result object serves all three dialogs, and its listener prints what each confirm
		// left in it.
		JsPromptResult result = new JsPromptResult (r -> System.out.println ("page got " + r.getResult () + " " + ((JsPromptResult) r).getStringResult ()));
		System.out.println ("onJsAlert returned " + chrome.onJsAlert (webView, url, "Hello", result));
		System.out.println ("onJsConfirm returned " + chrome.onJsConfirm (webView, url, "Go on?", result));
		System.out.println ("onJsPrompt returned " + chrome.onJsPrompt (webView, url, "Name?", "", result));
		ValueCallback<Uri[]> callback = uris -> System.out.println ("file chooser got " + java.util.Arrays.toString (uris));
		System.out.println ("onShowFileChooser returned " + chrome.onShowFileChooser (webView, callback, null));
		// Answers the GET_CONTENT launch with a content URI, which flows to the onActivityResult
		// handler and from there into callback.
		shadowOf (activity).receiveResult (shadowOf (activity).getNextStartedActivity (), Activity.RESULT_OK,
			new Intent ().setData (Uri.parse ("content://example/photo.jpg")));
	}
}
