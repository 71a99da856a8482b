/*
 * Immutable pair of width and height values held with an an owner, marked with the ez annotation.
 */
package unnamed;

@com.google.android.gms.internal.ez
public class LayoutBounds {
	final com.google.android.gms.internal.an owner;
	public final int width;
	public final int height;

	public LayoutBounds(com.google.android.gms.internal.an owner, int width, int height) {
		this.owner = owner;
		this.width = width;
		this.height = height;
	}
}
