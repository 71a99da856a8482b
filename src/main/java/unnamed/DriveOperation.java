/*
 * Common base for the operations here; it passes Drive.CU to the BaseImplementation$a constructor,
 * so subclasses take no argument for it.
 */
package unnamed;

import com.google.android.gms.common.api.BaseImplementation$a;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.drive.Drive;

abstract class DriveOperation<R extends Result> extends BaseImplementation$a<R, com.google.android.gms.drive.internal.q> {

    public DriveOperation() {
        super(Drive.CU);
    }
}
