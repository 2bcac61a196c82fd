package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the task registry: the completion sources of tasks still running. */
public class TaskRegistry {
    public final Set<TaskCompletionSource<?>> sources = ConcurrentHashMap.newKeySet();
}
