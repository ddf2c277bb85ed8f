// Stand-in for the Mono.Android runtime, which can't be had here. There is no managed code: a
// caller loads each managed type under its "Type, Assembly" name, and the runtime hands it the
// activations and native calls of its peers.
package mono.android;

public class Runtime
{
	/** A managed type: activated for a peer, then answering the handlers that its table names. */
	public interface ManagedType
	{
		void activate (java.lang.Object peer, String signature, java.lang.Object[] args);
		java.lang.Object call (java.lang.Object peer, String handler, java.lang.Object[] args);
	}

	/** A registered peer class: its managed type's name, and the handler bound to each native method. */
	record Peer (String typeName, java.util.Map<String, String> handlers) {}

	static final java.util.Map<Class<?>, Peer> peers = new java.util.HashMap<> ();
	static final java.util.Map<String, ManagedType> types = new java.util.HashMap<> ();

	public static void load (String typeName, ManagedType type)
	{
		types.put (typeName, type);
	}

	static ManagedType type (String typeName)
	{
		ManagedType type = types.get (typeName);
		if (type == null)
			throw new IllegalStateException ("No managed type is loaded as " + typeName);
		return type;
	}

	/**
	 * Binds each "native method:JNI signature:handler getter[:invoker]" line of methods to the
	 * method of type with that name and signature, and fails on a line that names none. The invoker
	 * only tells the managed side where the handler getter lives.
	 */
	public static void register (String typeName, Class<?> type, String methods)
	{
		java.util.Map<String, String> handlers = new java.util.HashMap<> ();
		for (String line : methods.split ("\n")) {
			if (line.isEmpty ())
				continue;
			String[] entry = line.split (":");
			boolean bound = false;
			for (java.lang.reflect.Method method : type.getDeclaredMethods ())
				bound |= method.getName ().equals (entry [0]) && java.lang.invoke.MethodType.methodType (
					method.getReturnType (), method.getParameterTypes ()).toMethodDescriptorString ().equals (entry [1]);
			if (!bound)
				throw new NoSuchMethodError (type.getName () + "." + entry [0] + entry [1]);
			handlers.put (entry [0], entry [2]);
		}
		peers.put (type, new Peer (typeName, handlers));
	}

	/** A native method's call on peer: the bound handler's answer, from the peer class's managed type. */
	static java.lang.Object call (java.lang.Object peer, String method, java.lang.Object... args)
	{
		Class<?> c = peer.getClass ();
		while (!peers.containsKey (c))
			c = c.getSuperclass ();
		Peer registered = peers.get (c);
		return type (registered.typeName ()).call (peer, registered.handlers ().get (method), args);
	}
}
