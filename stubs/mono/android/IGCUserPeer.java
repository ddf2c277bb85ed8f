// Stand-in for the Mono.Android runtime, which can't be had here: the interface by which the
// runtime's GC bridge keeps a Java peer's references.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);
	void monodroidClearReferences ();
}
