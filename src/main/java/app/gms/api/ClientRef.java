/*
 * Holds a reference back to a PendingResultsManager.
 */
package app.gms.api;

public final class ClientRef {
    public final PendingResultsManager client;

    public ClientRef(PendingResultsManager client) {
        this.client = client;
    }
}
