package app.gms.api;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiCall;
import com.google.android.gms.common.api.internal.ClientConnection;
import com.google.android.gms.common.api.internal.RemoteStatus;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * An API call that reports failures through a {@link TaskCompletionSource}.
 */
public abstract class TaskApiCall<TResult> extends ApiCall {
  public final TaskCompletionSource<TResult> kit;

  public TaskApiCall(int directions, TaskCompletionSource<TResult> taskCompletionSource) {
    super(directions);

    this.kit = taskCompletionSource;
  }

  public abstract void execute(ClientConnection<?> client) throws RemoteException;

  @Override
  public final void failWithStatus(Status status) {
    kit.trySetException(new ApiException(status));
  }

  @Override
  public final void failWithException(Exception ex) {
    kit.trySetException(ex);
  }

  /**
   * Runs execute() and routes failures into kit. Remote errors become ApiException with a status from
   * RemoteStatus.fromException, and runtime errors pass through as they are. trySetException leaves an already
   * completed task unchanged.
   */
  @Override
  public final void runOn(ClientConnection<?> client) throws DeadObjectException {
    try {
      execute(client);
    } catch (DeadObjectException ex) {
      Status status = RemoteStatus.fromException(ex);
      kit.trySetException(new ApiException(status));
      // A dead connection is also rethrown after failing the task, so the caller sees it.
      throw ex;
    } catch (RemoteException ex) {
      Status status = RemoteStatus.fromException(ex);
      kit.trySetException(new ApiException(status));
    } catch (RuntimeException ex) {
      kit.trySetException(ex);
    }
  }
}
