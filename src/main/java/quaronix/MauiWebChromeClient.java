/*
 * A WebChromeClient that overrides only onPermissionRequest and forwards it to a managed handler,
 * so every other callback keeps the base WebChromeClient behaviour. Loading the class registers
 * that single table entry, and the constructor creates the managed peer. Its reference list is
 * created on first use and, when cleared, kept for reuse.
 */
package quaronix;

public class MauiWebChromeClient
	extends android.webkit.WebChromeClient
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	// Binds each Java callback to its managed handler.
	static {
		__md_methods = 
			"n_onPermissionRequest:(Landroid/webkit/PermissionRequest;)V:GetOnPermissionRequest_Landroid_webkit_PermissionRequest_Handler\n" +
			"";
		mono.android.Runtime.register ("BlazorHybrid.Maui.Shared.MauiWebChromeClient, BlazorHybrid.Maui.Shared", MauiWebChromeClient.class, __md_methods);
	}


	public MauiWebChromeClient ()
	{
		super ();
		// Only create the managed peer here when not constructed through a subclass.
		if (getClass () == MauiWebChromeClient.class) {
			mono.android.TypeManager.Activate ("BlazorHybrid.Maui.Shared.MauiWebChromeClient, BlazorHybrid.Maui.Shared", "", this, new java.lang.Object[] {  });
		}
	}


	/**
	 * The request is passed through untouched, so granting or denying it rests with the managed
	 * handler.
	 */
	public void onPermissionRequest (android.webkit.PermissionRequest request)
	{
		n_onPermissionRequest (request);
	}

	private native void n_onPermissionRequest (android.webkit.PermissionRequest request);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
