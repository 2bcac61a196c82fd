package z3;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/** Stand-in for GMS ApiException as the library pieces name it; hands on to ApiException. */
public class a_2 extends ApiException {
    public a_2(Status status) {
        super(status);
    }
}
