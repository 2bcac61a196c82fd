package app.gms.api;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Manages pending results
 */
public final class PendingResultsManager {
  public final ClientRef clientRef;
  public final Set<BasePendingResult<?>> pendingResults;

  public PendingResultsManager() {
    // Weak keys let results be garbage-collected without explicit removal. The synchronized
    // wrapper guards single calls, not iteration.
    this.pendingResults = Collections.synchronizedSet(
        Collections.newSetFromMap(new WeakHashMap<BasePendingResult<?>, Boolean>()));

    this.clientRef = new ClientRef(this);
  }

  public final void cancelAll() {
    // Iterates over a snapshot array, so removing items inside the loop is allowed. Each result's
    // death listener is cleared, and cancel() runs when the client is gone or the result is not
    // kept on connection loss. Only results canceled afterwards leave the set.
    for (BasePendingResult basePendingResult : pendingResults.toArray(new BasePendingResult[0])) {
      basePendingResult.deathListener.set(null);

      boolean canceled = false;

      synchronized (basePendingResult.lock) {
        GoogleApiClient googleApiClient = (GoogleApiClient) basePendingResult.clientRef.get();

        if ((googleApiClient == null) || (!basePendingResult.keptOnConnectionLoss)) {
          basePendingResult.cancel();
        }

        canceled = basePendingResult.canceled;
      }

      if (canceled) {
        pendingResults.remove(basePendingResult);
      }
    }
  }

  public static final Status CONNECTION_LOST_STATUS = new Status(8,
      "The connection to Google Play services was lost");
}
