/*
 * Work bound to a ConnectionCallbacks instance and run through execute().
 */
package app.gms.api;

public abstract class ClientOperation {
    public final ConnectionCallbacks callbacks;

    public ClientOperation(ConnectionCallbacks connectionCallbacks) {
        this.callbacks = connectionCallbacks;
    }

    public abstract void execute();
}
