/*
 * Stand-in for Google Tag Manager's nano-proto Extension, a service not rebuilt here: only the
 * members the client files in unnamed/ call.
 */
package com.google.tagmanager.protobuf.nano;

public class Extension {
	public abstract static class TypeLiteral<T> {
	}
}
