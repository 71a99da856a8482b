/*
 * Comparator that sorts as$a entries in ascending order of their a field, using the difference
 * cast to int.
 */
package unnamed;

import com.google.android.gms.internal.as$a;

import java.util.Comparator;

public class SizeComparator implements Comparator<as$a> {
	final com.google.android.gms.internal.ap owner;

	public SizeComparator(com.google.android.gms.internal.ap owner) {
		this.owner = owner;
	}

	public int compareValues(as$a sizeData1, as$a sizeData2) {
		// Example: a values of 3 and 5 give -2, so the entry with 3 sorts first.
		return (int) (sizeData1.a - sizeData2.a);
	}

	@Override
	public int compare(as$a sizeData1, as$a sizeData2) {
		return this.compareValues(sizeData1, sizeData2);
	}
}
