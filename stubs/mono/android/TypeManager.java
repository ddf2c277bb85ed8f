// Stand-in for the Mono.Android runtime, which can't be had here: activates a peer's managed type.
package mono.android;

public class TypeManager
{
	/**
	 * Activates the managed type loaded as typeName for instance, through the constructor whose
	 * managed parameter types, separated by ':', are signature ("" for none), with args.
	 */
	public static void Activate (String typeName, String signature, java.lang.Object instance, java.lang.Object[] args)
	{
		Runtime.ManagedType type = Runtime.type (typeName);
		if ((signature.isEmpty () ? 0 : signature.split (":").length) != args.length)
			throw new IllegalArgumentException ("Signature \"" + signature + "\" does not fit " + args.length + " arguments");
		type.activate (instance, signature, args);
	}
}
