/*
 * A single Runnable class carries two objects and an integer kind, and when run it takes one of 22
 * branches chosen by that kind. Each constructor fixes the kind from its argument types and stores
 * the arguments in first and second. run() casts them back to those same types. The branches cover
 * ad playback metadata, track release, web view loading, remote ad errors, piping bytes to a
 * stream, measurement tasks and IPC timeouts. No state is shared between instances; all state
 * lives in the objects passed in.
 */
package app.gms.api;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.AdsServices;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.AdErrorParcel;
import com.google.android.gms.internal.ads.AdEventListener;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.AdHtmlView;
import com.google.android.gms.internal.ads.AdMediaPlayer;
import com.google.android.gms.internal.ads.AdMediaPlayerImpl;
import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.AdWebViewOwner;
import com.google.android.gms.internal.ads.AdsClient;
import com.google.android.gms.internal.ads.AdsCore;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.AppSettingsReader;
import com.google.android.gms.internal.ads.CodecCallback;
import com.google.android.gms.internal.ads.CrashReporter;
import com.google.android.gms.internal.ads.ErrorEventDispatcher;
import com.google.android.gms.internal.ads.ErrorEventListener;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.Format;
import com.google.android.gms.internal.ads.InternalAdLoader;
import com.google.android.gms.internal.ads.LoaderTask;
import com.google.android.gms.internal.ads.MediationAdapterWrapper;
import com.google.android.gms.internal.ads.MessageHandlers;
import com.google.android.gms.internal.ads.NoOpTaskValue;
import com.google.android.gms.internal.ads.OwnedTask;
import com.google.android.gms.internal.ads.PlayerReleaseRequest;
import com.google.android.gms.internal.ads.RemoteAdError;
import com.google.android.gms.internal.ads.SignalReceiver;
import com.google.android.gms.internal.ads.SignalValue;
import com.google.android.gms.internal.ads.StringCallback;
import com.google.android.gms.internal.ads.TaskLoader;
import com.google.android.gms.internal.ads.TaskOwner;
import com.google.android.gms.internal.ads.ThreadStartTask;
import com.google.android.gms.internal.ads.TrackPlayer;
import com.google.android.gms.internal.ads.VideoEvent;
import com.google.android.gms.internal.ads.VideoEventDispatcher;
import com.google.android.gms.internal.ads.VideoEventListener;
import com.google.android.gms.internal.ads.VideoPlayerOwner;
import com.google.android.gms.internal.measurement.MainThreadCheck;
import com.google.android.gms.measurement.internal.AppMetadata;
import com.google.android.gms.measurement.internal.ConditionalUserPropertyParcel;
import com.google.android.gms.measurement.internal.ConfigFlag;
import com.google.android.gms.measurement.internal.DelayedTask;
import com.google.android.gms.measurement.internal.EventParcel;
import com.google.android.gms.measurement.internal.MeasurementApi;
import com.google.android.gms.measurement.internal.MeasurementComponent;
import com.google.android.gms.measurement.internal.MeasurementService;
import com.google.android.gms.measurement.internal.MeasurementServiceBinder;
import com.google.android.gms.measurement.internal.UserAttributeParcel;
import com.google.firebase.iid.MessengerIpcClient;
import com.google.firebase.iid.MessengerIpcException;
import com.google.firebase.iid.MessengerIpcRequest;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;


/**
 * All fields are final, so running an instance twice repeats its action on the same two objects.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * What first and second hold depends on kind. The constructors below show which argument goes
     * where.
     */
    public final Object first;
    public final Object second;
    /**
     * Selects the branch in run(). Only the constructors set it, to a value from 1 to 22, and 22
     * is handled by the default branch.
     */
    public final int kind;

    public DispatchRunnable(NoOpTaskValue sValue, String str) {
        this.kind = 3;
        this.first = sValue;
        this.second = str;
    }

    /**
     * Each branch casts first and second back to the types its constructor took, and returns
     * without falling through to the next case.
     */
    public final void run() {
        switch (kind) {
            case 1: {
                AdMediaPlayer source = ((VideoPlayerOwner) first).player;
                Format format = (Format) second;
                // The listener comes from get() and may be null, and the condition below allows
                // for that.
                AdEventListener listener = ((AdMediaPlayerImpl) source).listener.get();
                Flag<Boolean> flag = AdsFlags.AUDIO_METADATA_EVENTS;
                // Metadata is sent only when the flag is on and both the listener and the format
                // exist.
                if (AdsClient.INSTANCE.flags.get(flag).booleanValue() && listener != null && format != null) {
                    // The keys are fixed names. The values come straight from the format and may
                    // be null, which HashMap accepts.
                    HashMap metadata = new HashMap<>();
                    metadata.put("audioMime", format.containerMimeType);
                    metadata.put("audioSampleMime", format.sampleMimeType);
                    metadata.put("audioCodec", format.codecs);
                    listener.onEvent("onMetadataEvent", metadata);
                }
                return;
            }
            case 2: {
                PlayerReleaseRequest pending = (PlayerReleaseRequest) second;
                // pendingTask ends up null on every run before release() is called on each track.
                if (pending.pendingTask != null) {
                    pending.pendingTask = null;
                }
                // The size is read once, so each track present at that moment is released in index
                // order. With no tracks, nothing is released.
                int size = ((TrackPlayer) first).tracks.size();
                int i = 0;
                while (i < size) {
                    ((TrackPlayer) first).tracks.valueAt(i).release();
                    i += 1;
                }
                return;
            }
            case 3:
                // This kind has no work to do.
                return;
            case 4:
                ((AdHtmlView) second).webView.loadData((String) first, "text/html", "UTF-8");
                return;
            case 5: {
                AdWebView view = (AdWebView) first;
                // The handler is registered before reload(), so it is in place when the page loads
                // again.
                view.addMessageHandler("/result", MessageHandlers.RESULT);
                view.reload();
                return;
            }
            case 6:
                try {
                    ((MediationAdapterWrapper) first).listener.onAdFailed(RemoteAdError.from((AdError) second));
                    return;
                } catch (RemoteException e) {
                    // A failed remote call is only logged. The branch returns normally, and the
                    // exception does not propagate.
                    AdsLog.warn("#007 Could not call remote method.", e);
                    return;
                }
            case 7: {
                OutputStream target = (OutputStream) second;
                byte[] bytes = (byte[]) first;
                DataOutputStream outputStream = null;
                try {
                    // Writes a 4-byte big-endian length before the data so the reader knows how
                    // much to take. For example, 300 bytes go out as 0, 0, 1, 44 followed by the
                    // data, and an empty array writes only four zero bytes.
                    outputStream = new DataOutputStream(target);
                    outputStream.writeInt(bytes.length);
                    outputStream.write(bytes);
                } catch (IOException exception) {
                    AdsLog.error("Error transporting the ad response", exception);
                    // The failure is logged and also reported through CrashReporter under a fixed
                    // tag.
                    AdsCore ads = AdsServices.core();
                    CrashReporter.forContext(ads.context, ads.sdkVersion).report(exception, "LargeParcelTeleporter.pipeData.1");
                } finally {
                    // Closing the DataOutputStream also closes target. If the wrapper was never
                    // made, target is closed directly. Errors from close() are ignored either way.
                    if (outputStream == null) {
                        if (target != null) {
                            try {
                                target.close();
                            } catch (IOException ignored) {
                            }
                        }
                    } else {
                        try {
                            outputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                return;
            }
            case 8:
                // The task is not run on this thread. It is wrapped with its owner and handed to
                // the UI executor.
                AdExecutors.UI.execute(new OwnedTask((TaskOwner) second, (Runnable) first));
                return;
            case 9: {
                TaskLoader loader = (TaskLoader) second;
                Runnable runnable = (Runnable) first;
                // A null loader throws NullPointerException here, before any remote call.
                Objects.requireNonNull(loader);
                try {
                    // If runRemotely() returns false or the remote call throws, both paths fall
                    // back to runHere() with the runnable's task.
                    if (!loader.service.runRemotely(ObjectWrapper.wrap(runnable))) {
                        // The runnable is cast to LoaderTask, so this kind expects that type when
                        // the remote path declines.
                        TaskLoader.runHere(((LoaderTask) runnable).task);
                        return;
                    }
                    return;
                } catch (RemoteException e) {
                    TaskLoader.runHere(((LoaderTask) runnable).task);
                    return;
                }
            }
            case 10:
                ((SignalReceiver) second).receive((SignalValue) first);
                return;
            case 11: {
                StringCallback callback = (StringCallback) first;
                // The value is read from settings when the runnable runs, not when it was created.
                String value = AdsServices.core().settings().appInfo().value;
                // TextUtils.isEmpty treats null and a zero-length string alike, so either one
                // leads to onFailure with a bare Exception.
                if (!TextUtils.isEmpty(value)) {
                    callback.onSuccess(value);
                } else {
                    callback.onFailure(new Exception());
                }
                return;
            }
            case 12:
                ((InternalAdLoader) second).request.listener.onAdFailed((AdErrorParcel) first);
                return;
            case 13: {
                ErrorEventDispatcher source = (ErrorEventDispatcher) second;
                Exception error = (Exception) first;
                // The listener is read when the runnable runs, so a listener set after
                // construction receives the error.
                ErrorEventListener listener = source.listener;
                listener.onError(error);
                return;
            }
            case 14: {
                CodecCallback callback = (CodecCallback) second;
                Runnable startTask = (Runnable) first;
                // pendingFlushes and stopped are read and changed only while holding
                // callback.lock. Once stopped is set, runs do nothing. Otherwise pendingFlushes
                // counts down. At 0, the error is cleared and the task starts. Below 0, the
                // callback fails with IllegalStateException. Example: with 2 pending, the first
                // run leaves 1 and the second reaches 0 and starts.
                synchronized (callback.lock) {
                    if (callback.stopped) {
                        return;
                    }
                    callback.pendingFlushes--;
                    if (callback.pendingFlushes <= 0) {
                        if (callback.pendingFlushes < 0) {
                            callback.setError(new IllegalStateException());
                        } else {
                            callback.clearError();
                            // An IllegalStateException from starting the thread is stored as it
                            // is. Any other exception is wrapped in one, so setError always
                            // receives an IllegalStateException here.
                            try {
                                ((ThreadStartTask) startTask).thread.start();
                            } catch (IllegalStateException e) {
                                callback.setError(e);
                            } catch (Exception e2) {
                                callback.setError(new IllegalStateException(e2));
                            }
                        }
                    }
                }
                return;
            }
            case 15: {
                VideoEventDispatcher source = (VideoEventDispatcher) second;
                VideoEvent event = (VideoEvent) first;
                // As in kind 13, the listener is read when the runnable runs.
                VideoEventListener listener = source.listener;
                listener.onVideoEvent(event);
                return;
            }
            // Same path as kind 15, but forwards a plain string value instead of an event.
            case 16: {
                VideoEventDispatcher source = (VideoEventDispatcher) second;
                String value = (String) first;
                VideoEventListener listener = source.listener;
                listener.onVideoValue(value);
                return;
            }
            // checkInitialized() runs first on every path, including the one that reposts to the
            // worker.
            case 17: {
                ((MeasurementComponent) second).checkInitialized();
                // When isMainThread() is true, this same runnable is handed to worker().post() and nothing
                // else happens in this run.
                if (MainThreadCheck.isMainThread()) {
                    ((MeasurementComponent) second).worker().post(this);
                    return;
                }
                // scheduledTime is cleared before run() runs, and run() runs only if it was nonzero.
                // A second run with scheduledTime already 0 does nothing.
                boolean pending = ((DelayedTask) first).scheduledTime != 0L;
                ((DelayedTask) first).scheduledTime = 0L;
                if (pending) {
                    ((DelayedTask) first).run();
                    return;
                }
                return;
            }
            // The binder's service must be initialized before either branch runs.
            case 18: {
                ((MeasurementServiceBinder) first).service.checkInitialized();
                ConditionalUserPropertyParcel conditional = (ConditionalUserPropertyParcel) second;
                // Both branches look up the app by appId and skip it when getAppMetadata() returns
                // null. The property is set when userProperty.getValue() is non-null, cleared otherwise.
                if (conditional.userProperty.getValue() != null) {
                    MeasurementService service = ((MeasurementServiceBinder) first).service;
                    ConditionalUserPropertyParcel property = (ConditionalUserPropertyParcel) second;
                    // Both branches make the same null checks before the lookup. A missing appId
                    // throws NullPointerException with the message "null reference".
                    Objects.requireNonNull(service);
                    String appId = property.appId;
                    Objects.requireNonNull(appId, "null reference");
                    AppMetadata app = service.getAppMetadata(appId);
                    if (app != null) {
                        service.setConditionalUserProperty(property, app);
                        return;
                    }
                    return;
                } else {
                    MeasurementService service = ((MeasurementServiceBinder) first).service;
                    ConditionalUserPropertyParcel property = (ConditionalUserPropertyParcel) second;
                    Objects.requireNonNull(service);
                    String appId = property.appId;
                    Objects.requireNonNull(appId, "null reference");
                    AppMetadata app = service.getAppMetadata(appId);
                    if (app != null) {
                        service.clearConditionalUserProperty(property, app);
                        return;
                    }
                    return;
                }
            }
            case 19: {
                MeasurementApi service = (MeasurementApi) first;
                Bundle params = (Bundle) second;
                // The run must be on the worker thread and after initialization, and both checks
                // come before any read of params.
                service.checkOnWorkerThread();
                service.checkInitialized();
                Objects.requireNonNull(params, "null reference");
                String name = params.getString("name");
                String origin = params.getString("origin");
                // checkNotEmpty throws if name or origin is null or empty, and the next check
                // throws if value is absent. Any of these ends the run before anything is stored.
                Preconditions.checkNotEmpty(name);
                Preconditions.checkNotEmpty(origin);
                Objects.requireNonNull(params.get("value"), "null reference");
                // When service.core.isEnabled() is false, nothing is stored and only a message is logged.
                if (service.core.isEnabled()) {
                    // getLong returns 0 for an absent key, so a missing timestamp becomes 0 rather
                    // than an error.
                    UserAttributeParcel property = new UserAttributeParcel(name, params.getLong("triggered_timestamp"), params.get("value"), origin);
                    EventParcel triggeredEvent;
                    EventParcel timedOutEvent;
                    EventParcel expiredEvent;
                    try {
                        // All three events use the same app id and origin. If any one of them
                        // throws IllegalArgumentException, the run returns quietly and nothing is
                        // stored.
                        triggeredEvent = service.core.events()
                                .makeEvent(params.getString("app_id"), params.getString("triggered_event_name"), params.getBundle("triggered_event_params"), origin, 0L, true, true);
                        timedOutEvent = service.core.events()
                                .makeEvent(params.getString("app_id"), params.getString("timed_out_event_name"), params.getBundle("timed_out_event_params"), origin, 0L, true, true);
                        expiredEvent = service.core.events()
                                .makeEvent(params.getString("app_id"), params.getString("expired_event_name"), params.getBundle("expired_event_params"), origin, 0L, true, true);
                    } catch (IllegalArgumentException exception) {
                        return;
                    }
                    // Combines the attribute, the three events and the bundle's creation time,
                    // timeout and time to live into one parcel, which storage then saves.
                    ConditionalUserPropertyParcel conditional = new ConditionalUserPropertyParcel(params.getString("app_id"), origin, property, params.getLong("creation_timestamp"), false, params.getString("trigger_event_name"), timedOutEvent, params.getLong("trigger_timeout"), triggeredEvent, params.getLong("time_to_live"), expiredEvent);
                    service.core.storage().setConditionalUserProperty(conditional);
                    return;
                }
                service.core.monitor().notice.log("Conditional property not set since app measurement is disabled");
                return;
            }
            case 20:
                // Locking the reference itself makes notify() legal and wakes a thread waiting on
                // that same object.
                synchronized (second) {
                    try {
                        ((AtomicReference) second).set(((MeasurementApi) first).core.config.get(((MeasurementApi) first).core
                                .ids()
                                .appId(), ConfigFlag.TEST_FLAG));
                    } finally {
                        // This runs even when the flag lookup throws, so a waiting thread is woken
                        // either way.
                        Object atomicReference = second;
                        atomicReference.notify();
                    }
                }
                return;
            case 21: {
                ((MeasurementService) second).checkInitialized();
                MeasurementService service = (MeasurementService) second;
                Runnable runnable = (Runnable) first;
                // The queue is created and changed only after this worker-thread check passes.
                service.worker().checkOnWorkerThread();
                // queuedTasks is created on first use. Each runnable is appended, then
                // processQueuedTasks() is called.
                if (service.queuedTasks == null) {
                    service.queuedTasks = new ArrayList<>();
                }
                service.queuedTasks.add(runnable);
                ((MeasurementService) second).processQueuedTasks();
                return;
            }
            default: {
                // Kind 22 reaches this branch. The request is timed out only if it is still
                // registered under its id, so an answered or already removed request is ignored.
                // Removal, failure with code 3 and onRequestEnded() all happen while holding the
                // client lock.
                MessengerIpcClient client = (MessengerIpcClient) second;
                int requestId = ((MessengerIpcRequest) first).requestId;
                synchronized (client) {
                    MessengerIpcRequest request = client.pendingRequests.get(requestId);
                    if (request != null) {
                        // The capacity is the prefix length plus 31, so the appended id fits
                        // without the builder growing, since an int needs at most 11 characters.
                        StringBuilder stringBuilder = new StringBuilder("Timing out request: ".length() + 31);
                        stringBuilder.append("Timing out request: ");
                        stringBuilder.append(requestId);
                        Log.w("MessengerIpcClient", stringBuilder.toString());
                        // The request leaves the map before fail() is called, so it is no longer
                        // registered when its waiters are told.
                        client.pendingRequests.remove(requestId);
                        request.fail(new MessengerIpcException(3, "Timed out waiting for response"));
                        client.onRequestEnded();
                        return;
                    }
                    return;
                }
            }
        }
    }

    /**
     * Kind 4 stores the HTML as first and the view as second, the reverse of the parameter order.
     */
    public DispatchRunnable(AdHtmlView view, String html) {
        this.kind = 4;
        this.second = view;
        this.first = html;
    }

    /**
     * Kind 8 stores the task as first and the owner as second. When run, the pair is sent to the
     * UI executor.
     */
    public DispatchRunnable(TaskOwner owner, Runnable task) {
        this.kind = 8;
        this.second = owner;
        this.first = task;
    }

    /**
     * Kind 22 is the request timeout, handled by the default branch of run().
     */
    public DispatchRunnable(MessengerIpcClient client, MessengerIpcRequest request) {
        this.kind = 22;
        this.second = client;
        this.first = request;
    }

    /**
     * Kind 7 keeps a reference to the array, not a copy, so the bytes written are whatever the
     * array holds when run() executes.
     */
    public DispatchRunnable(OutputStream target, byte[] bytes) {
        this.kind = 7;
        this.second = target;
        this.first = bytes;
    }

    /**
     * Kind 2 keeps the parameter order: the player is first and the release request is second.
     */
    public DispatchRunnable(TrackPlayer player, PlayerReleaseRequest pending) {
        this.kind = 2;
        this.first = player;
        this.second = pending;
    }

    public DispatchRunnable(AdWebViewOwner owner, AdWebView view) {
        this.kind = 5;
        this.second = owner;
        this.first = view;
    }

    /**
     * Kind 6 stores the adapter as first and the error as second, matching the parameter order.
     */
    public DispatchRunnable(MediationAdapterWrapper adapter, AdError error) {
        this.kind = 6;
        this.first = adapter;
        this.second = error;
    }

    /**
     * Kind 1 keeps the parameter order: the owner is first and the format is second.
     */
    public DispatchRunnable(VideoPlayerOwner owner, Format format) {
        this.kind = 1;
        this.first = owner;
        this.second = format;
    }

    /**
     * Kind 9 stores the runnable as first. run() tries the remote service first and falls back to
     * running it locally.
     */
    public DispatchRunnable(TaskLoader loader, Runnable runnable) {
        this.kind = 9;
        this.second = loader;
        this.first = runnable;
    }

    /**
     * Kind 10 stores the value as first and the receiver as second.
     */
    public DispatchRunnable(SignalReceiver target, SignalValue value) {
        this.kind = 10;
        this.second = target;
        this.first = value;
    }

    public DispatchRunnable(AppSettingsReader owner, StringCallback callback) {
        this.kind = 11;
        this.second = owner;
        this.first = callback;
    }

    /**
     * Kind 12 stores the error parcel as first and the loader as second.
     */
    public DispatchRunnable(InternalAdLoader owner, AdErrorParcel value) {
        this.kind = 12;
        this.second = owner;
        this.first = value;
    }

    /**
     * Kind 13 stores the error as first and the dispatcher as second.
     */
    public DispatchRunnable(ErrorEventDispatcher source, Exception error) {
        this.kind = 13;
        this.second = source;
        this.first = error;
    }

    /**
     * Kind 14: each such runnable, when run, counts one pending flush of the callback down.
     */
    public DispatchRunnable(CodecCallback callback, Runnable startTask) {
        this.kind = 14;
        this.second = callback;
        this.first = startTask;
    }

    /**
     * The two VideoEventDispatcher overloads differ only in the second parameter: a String gives
     * kind 16 and a VideoEvent gives kind 15.
     */
    public DispatchRunnable(VideoEventDispatcher source, String value) {
        this.kind = 16;
        this.second = source;
        this.first = value;
    }

    public DispatchRunnable(VideoEventDispatcher source, VideoEvent event) {
        this.kind = 15;
        this.second = source;
        this.first = event;
    }

    /**
     * Kind 17 keeps the parameter order: the task is first and the owner is second.
     */
    public DispatchRunnable(DelayedTask timer, MeasurementComponent owner) {
        this.kind = 17;
        this.first = timer;
        this.second = owner;
    }

    /**
     * Kind 18 keeps the parameter order. run() sets or clears the property depending on whether it
     * has a value.
     */
    public DispatchRunnable(MeasurementServiceBinder owner, ConditionalUserPropertyParcel conditional) {
        this.kind = 18;
        this.first = owner;
        this.second = conditional;
    }

    /**
     * Kind 19 reads every property field from the bundle when run, not at construction.
     */
    public DispatchRunnable(MeasurementApi service, Bundle bundle) {
        this.kind = 19;
        this.first = service;
        this.second = bundle;
    }

    /**
     * Same first parameter as the Bundle overload, but an AtomicReference selects kind 20. The
     * reference serves as both the lock and the holder of the result.
     */
    public DispatchRunnable(MeasurementApi service, AtomicReference reference) {
        this.kind = 20;
        this.first = service;
        this.second = reference;
    }

    /**
     * Kind 21 queues the runnable on the service when run, rather than running it directly.
     */
    public DispatchRunnable(MeasurementService service, Runnable runnable) {
        this.kind = 21;
        this.second = service;
        this.first = runnable;
    }
}
