package n4;

import java.util.concurrent.Executor;

/** Stand-in for the Mobile Ads executors: e is the UI one. */
public final class y60 {
    public static final Executor e = new x60();
}
