package app.gms.api;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.gms.api.g1_2;
import app.gms.api.o0_2;

/**
 * An API call that reports failures through a {@link TaskCompletionSource}.
 */
public abstract class TaskApiCall<TResult> extends o0_2 {
  public final TaskCompletionSource<TResult> kit;

  public TaskApiCall(int directions, TaskCompletionSource<TResult> taskCompletionSource) {
    super(directions);

    this.kit = taskCompletionSource;
  }

  public abstract void execute(com.google.android.gms.common.api.internal.o_2<?> client) throws RemoteException;

  @Override
  public final void a(Status status) {
    kit.trySetException(new ApiException(status));
  }

  @Override
  public final void b(Exception ex) {
    kit.trySetException(ex);
  }

  /**
   * Runs execute() and routes failures into kit. Remote errors become ApiException with a status from
   * g1_2.e, and runtime errors pass through as they are. trySetException leaves an already
   * completed task unchanged.
   */
  @Override
  public final void c(com.google.android.gms.common.api.internal.o_2<?> client) throws DeadObjectException {
    try {
      execute(client);
    } catch (DeadObjectException ex) {
      Status status = g1_2.e(ex);
      kit.trySetException(new ApiException(status));
      // A dead connection is also rethrown after failing the task, so the caller sees it.
      throw ex;
    } catch (RemoteException ex) {
      Status status = g1_2.e(ex);
      kit.trySetException(new ApiException(status));
    } catch (RuntimeException ex) {
      kit.trySetException(ex);
    }
  }
}
