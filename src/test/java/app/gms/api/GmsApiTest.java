/*
 * Covers several small helpers around the Google API client library. These are ApiKey equality,
 * PendingResultsManager.cancelAll, the message ids StateHandler dispatches on, how TaskApiCall
 * routes failures into its TaskCompletionSource, WeakCallback's reconnect through a weak
 * reference, and RangeCopier's offset-and-length copy. Each test double overrides only the hooks
 * its check reads, such as resume counting on the client and callbacks that do nothing.
 */
package app.gms.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.DeadObjectException;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.ClientConnection;
import com.google.android.gms.common.api.internal.GoogleApiClientImpl;
import com.google.android.gms.common.api.internal.GoogleApiClientStateManager;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GmsApiTest {
    /** A client that records its resumes; isWaitingToResume() says whether it waits. */
    private static class Client extends GoogleApiClientImpl {
        /**
         * Tests toggle this to switch StateHandler's resume gate on and off.
         */
        boolean waiting;
        int resumes;

        @Override
        public boolean isWaitingToResume() {
            return waiting;
        }

        @Override
        public void resume() {
            resumes++;
        }
    }

    /**
     * Every method of the proxy returns null, and each call yields a distinct instance, which the
     * check that skips non-current operations relies on.
     */
    private static ConnectionCallbacks callbacks() {
        return (ConnectionCallbacks) Proxy.newProxyInstance(ConnectionCallbacks.class.getClassLoader(),
                new Class<?>[]{ConnectionCallbacks.class}, (proxy, method, args) -> null);
    }

    @Test
    public void apiKeyEquality() {
        Api<Api.ApiOptions> api = new Api<>();
        Api.ApiOptions options = new Api.ApiOptions() {
        };
        ApiKey<Api.ApiOptions> key = new ApiKey<>(api, options, "tag");
        ApiKey<Api.ApiOptions> same = new ApiKey<>(api, options, "tag");
        // Keys built from the same Api instance, options and tag are equal and hash alike.
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        assertNotEquals(key, new ApiKey<>(api, options, "other"));
        // A different Api instance breaks equality even with identical options and tag, and so
        // does a different tag.
        assertNotEquals(key, new ApiKey<>(new Api<>(), options, "tag"));
        // Comparing with an unrelated type gives false rather than throwing.
        assertNotEquals(key, "tag");
    }

    @Test
    public void cancelAllCancelsResultsWithoutALiveKeptClient() {
        PendingResultsManager manager = new PendingResultsManager();
        GoogleApiClient client = new GoogleApiClient() {
        };
        BasePendingResult<Status> orphan = new BasePendingResult<>(null);
        BasePendingResult<Status> kept = new BasePendingResult<>(client);
        // Only this result has both a client and the keep-on-connection-loss flag set.
        kept.keptOnConnectionLoss = true;
        BasePendingResult<Status> dropped = new BasePendingResult<>(client);
        for (BasePendingResult<Status> result : List.of(orphan, kept, dropped)) {
            // Every result gets a death listener so the test can see which one has it cleared.
            result.deathListener.set("listener");
            manager.pendingResults.add(result);
        }
        // Results with no client, or with a client but no keep flag, are canceled and removed; the
        // kept one stays in the set with its death listener cleared.
        manager.cancelAll();
        assertTrue(orphan.canceled);
        assertFalse(kept.canceled);
        assertTrue(dropped.canceled);
        assertEquals(null, kept.deathListener.get());
        assertEquals(1, manager.pendingResults.size());
        assertTrue(manager.pendingResults.contains(kept));
    }

    @Test
    public void stateHandlerMessageIds() {
        Client client = new Client();
        StateHandler handler = new StateHandler(client, Looper.getMainLooper());
        // Id 1 resumes only while the client waits, so with waiting false nothing happens.
        handler.handleMessage(Message.obtain(handler, 1));
        assertEquals(0, client.resumes);
        client.waiting = true;
        handler.handleMessage(Message.obtain(handler, 1));
        handler.handleMessage(Message.obtain(handler, 2));
        // With waiting set, ids 1 and 2 each resume once and id 9 is ignored, giving 2 resumes.
        handler.handleMessage(Message.obtain(handler, 9));
        assertEquals(2, client.resumes);

        GoogleApiClientStateManager manager = new GoogleApiClientStateManager();
        manager.currentCallbacks = callbacks();
        StateHandler managerHandler = new StateHandler(manager, Looper.getMainLooper());
        List<String> ran = new ArrayList<>();
        // For a state manager, id 1 runs the operation only if its callbacks are the manager's
        // current ones.
        managerHandler.handleMessage(Message.obtain(managerHandler, 1, new ClientOperation(manager.currentCallbacks) {
            @Override
            public void execute() {
                ran.add("current");
            }
        }));
        // Fresh proxy callbacks do not match the current ones, so this operation is skipped.
        managerHandler.handleMessage(Message.obtain(managerHandler, 1, new ClientOperation(callbacks()) {
            @Override
            public void execute() {
                ran.add("stale");
            }
        }));
        assertEquals(List.of("current"), ran);
        IllegalStateException error = new IllegalStateException();
        // Id 2 rethrows the RuntimeException carried in the message object, as the same instance.
        assertSame(error, assertThrows(IllegalStateException.class,
                () -> managerHandler.handleMessage(Message.obtain(managerHandler, 2, error))));
    }

    /**
     * Builds a call whose execute throws the given failure, as a RemoteException when it is one
     * and otherwise cast to RuntimeException.
     */
    private static TaskApiCall<String> call(TaskCompletionSource<String> source, Exception failure) {
        return new TaskApiCall<String>(0, source) {
            @Override
            public void execute(ClientConnection<?> client) throws RemoteException {
                if (failure instanceof RemoteException) {
                    throw (RemoteException) failure;
                }
                throw (RuntimeException) failure;
            }
        };
    }

    @Test
    public void taskApiCallRoutesFailures() throws DeadObjectException {
        TaskCompletionSource<String> dead = new TaskCompletionSource<>();
        DeadObjectException deadObject = new DeadObjectException();
        // DeadObjectException is both rethrown from runOn and turned into an ApiException with
        // REMOTE_EXCEPTION on the task.
        assertSame(deadObject, assertThrows(DeadObjectException.class, () -> call(dead, deadObject).runOn(null)));
        assertEquals(CommonStatusCodes.REMOTE_EXCEPTION, ((ApiException) dead.getTask().getException()).getStatusCode());

        TaskCompletionSource<String> remote = new TaskCompletionSource<>();
        // Any other RemoteException fails the task with the same status but is not rethrown.
        call(remote, new RemoteException("gone")).runOn(null);
        assertEquals(CommonStatusCodes.REMOTE_EXCEPTION, ((ApiException) remote.getTask().getException()).getStatusCode());

        TaskCompletionSource<String> runtime = new TaskCompletionSource<>();
        IllegalArgumentException bad = new IllegalArgumentException();
        call(runtime, bad).runOn(null);
        // A RuntimeException is set on the task unchanged, not wrapped.
        assertSame(bad, runtime.getTask().getException());

        TaskCompletionSource<String> status = new TaskCompletionSource<>();
        TaskApiCall<String> statusCall = call(status, bad);
        statusCall.failWithStatus(new Status(CommonStatusCodes.TIMEOUT));
        // The task has already failed with TIMEOUT, so this later failure does not replace it.
        statusCall.failWithException(bad);
        assertEquals(CommonStatusCodes.TIMEOUT, ((ApiException) status.getTask().getException()).getStatusCode());
    }

    @Test
    public void weakCallbackReconnectsWhileTheClientLives() {
        Client client = new Client();
        WeakCallback callback = new WeakCallback(client);
        callback.onReconnect();
        assertEquals(1, client.resumes);
        // Clearing the weak reference stands for the client being collected; onReconnect then does
        // nothing.
        callback.ref.clear();
        callback.onReconnect();
        assertEquals(1, client.resumes);
    }

    @Test
    public void rangeCopierTakesALength() {
        // The arguments are start 2 and length 3, so the bytes at indexes 2, 3 and 4 are copied.
        assertArrayEquals(new byte[]{2, 3, 4}, new RangeCopier(0).copyFrom(new byte[]{0, 1, 2, 3, 4, 5}, 2, 3));
    }
}
