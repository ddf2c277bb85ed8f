// Stand-in for the Mono.Android runtime, which can't be had here: under Robolectric, gives the
// peer's native method a body that hands the peer and its argument to the runtime.
package mono.android;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements (quaronix.MauiWebChromeClient.class)
public class ShadowMauiWebChromeClient
{
	@RealObject
	java.lang.Object peer;

	@Implementation
	protected void n_onPermissionRequest (android.webkit.PermissionRequest request)
	{
		Runtime.call (peer, "n_onPermissionRequest", request);
	}
}
