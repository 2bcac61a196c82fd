/*
 * Holds two untyped values plus a kind code fixed by each constructor, and each method reads
 * primary and secondary with casts that fit only certain kinds. Landmark getters need kind 0 (a
 * Rect and a point list) and onComplete needs kind 2. stringResourceByName needs kind 3,
 * buildRequest kind 4, and the tracker methods kind 10. toString formats kinds 7 to 9 and falls
 * back to Object.toString for the others. Calling a method meant for another kind fails on its
 * cast, and kinds 1 and 6 are only stored here.
 */
package app.imageeffect;

import tasks.TaskRegistry;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;

import builder.RequestBuilder;
import callbacks.Callback;
import channels.TrackerKeys;

import com.google.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.ironsource.adapters.facebook.R;
import com.onesignal.OSLogger;
import com.onesignal.OSPermissionState;
import com.onesignal.OSSubscriptionState;
import com.onesignal.OneSignal;

import listeners.CustomEventListener;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.snapshot.IndexedNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import checks.Checks;

import request.RequestFactory;
import request.RequestParameter;

import sdk.SdkService;

import storage.StorageHandler;

import trackers.AppOpenTracker;
import trackers.ChannelTracker;
import trackers.DefaultTracker;
import trackers.TrackerRepository;

// Shared holder for several kinds of values; kind tells how primary and secondary are read
public class ValueHolder implements Callback, OnCompleteListener, RequestFactory {
    /**
     * Set once by the chosen constructor; toString and toJson switch on it to decide how to read
     * the two fields.
     */
    public final int kind;
    public Object primary;
    public Object secondary;

    public ValueHolder(CustomEventAdapter adapter, CustomEventListener listener){
        kind = 1;
        this.secondary = listener;
        this.primary = adapter;
    }

    /**
     * onComplete later removes tcs from this registry, so the pair must stay together.
     */
    public ValueHolder(TaskRegistry tracker, TaskCompletionSource tcs){
        kind = 2;
        this.secondary = tracker;
        this.primary = tcs;
    }

    /**
     * Read only by toString, which formats the key and value.
     */
    public ValueHolder(DatabaseReference snapshotKey, IndexedNode data){
        kind = 7;
        this.secondary = snapshotKey;
        this.primary = data;
    }

    /**
     * buildRequest puts each request parameter under this key.
     */
    public ValueHolder(RequestBuilder builder, String key){
        kind = 4;
        this.primary = builder;
        this.secondary = key;
    }

    public ValueHolder(Context context){
        kind = 3;
        Objects.requireNonNull(context, "null reference");
        Resources resources = context.getResources();
        this.primary = resources;
        // The package name is resolved once from a known resource id, so stringResourceByName can
        // look up strings by name in that package.
        this.secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public ValueHolder(SdkService service, String config) {
        kind = 6;
        this.secondary = service;
        this.primary = config;
    }

    public ValueHolder(OSPermissionState from, OSPermissionState to){
        kind = 8;
        this.primary = from;
        this.secondary = to;
    }

    public ValueHolder(OSSubscriptionState from, OSSubscriptionState to){
        kind = 9;
        this.primary = from;
        this.secondary = to;
    }

    public ValueHolder(StorageHandler fileHandler, OSLogger logger, Checks timeProvider){
        kind = 10;
        // Both dependencies are checked before any tracker is built, so a missing one fails before
        // the map exists.
        Checks.checkParameter(logger, "logger");
        Checks.checkParameter(timeProvider, "timeProvider");
        this.primary = new ConcurrentHashMap();
        // Both trackers share this one TrackerRepository instance, and each is stored under its
        // own TrackerKeys entry.
        this.secondary = new TrackerRepository(fileHandler, 0);
        ((ConcurrentHashMap) this.primary).put(TrackerKeys.DEFAULT_KEY, new DefaultTracker((TrackerRepository) this.secondary, logger, timeProvider));
        ((ConcurrentHashMap) this.primary).put(TrackerKeys.APP_OPEN_KEY, new AppOpenTracker((TrackerRepository) this.secondary, logger, timeProvider));
    }

    /**
     * The int array is read as left, top, right, bottom, so it needs at least four entries.
     */
    public ValueHolder(List points, int[] rect ){
        kind = 0;
        this.primary = new Rect();
        ((Rect) (this.primary)).left = rect[0];
        ((Rect) (this.primary)).top = rect[1];
        ((Rect) (this.primary)).right = rect[2];
        ((Rect) (this.primary)).bottom = rect[3];
        this.secondary = new ArrayList();
        // The landmark getters read this list by fixed indexes; getRightLandmarks reaches index
        // 29, so it needs at least 30 points.
        this.secondary = points;
    }

    @Override
    public RequestBuilder buildRequest(RequestParameter trackingParameter){
        // The parameter is added to the result of copy() rather than to the stored builder, then
        // placed under the stored key.
        RequestBuilder builder = ((RequestBuilder) this.primary).copy();
        builder.put((String) this.secondary, trackingParameter);
        return builder;
    }

    public List<CurvePoint> getMouthLandmarks(){
        // subList(11, 17) is a view of indexes 11 to 16, six points; changes made through it write
        // into the stored list.
        return ((List)this.secondary).subList(11, 17);
    }


    public List<CurvePoint> getLeftLandmarks(){
        // Six points are gathered in the fixed order 2, 1, 0, 16, 8, 23. The order matters when
        // the list is turned into an outline, as createPath joins points in list order.
        List<CurvePoint> leftPoint = new ArrayList();
        leftPoint.add(((List<CurvePoint>)this.secondary).get(2));
        leftPoint.add(((List<CurvePoint>)this.secondary).get(1));
        leftPoint.add(((List<CurvePoint>)this.secondary).get(0));
        leftPoint.add(((List<CurvePoint>)this.secondary).get(16));
        leftPoint.add(((List<CurvePoint>)this.secondary).get(8));
        leftPoint.add(((List<CurvePoint>)this.secondary).get(23));
        return leftPoint;
    }

    /**
     * APP_CLOSE gives an empty list, APP_OPEN gives the app-open tracker followed by the default
     * tracker, and any other action gives only the default tracker.
     */
    public List<ChannelTracker> getActionsForEntry(OneSignal.AppEntryAction entryAction) {
        Checks.checkParameter(entryAction, "entryAction");
        List<ChannelTracker> arrayList = new ArrayList<>();
        if (entryAction.equals(OneSignal.AppEntryAction.APP_CLOSE)) {
            return arrayList;
        }
        ChannelTracker appOpenAction;
        if (entryAction.equals(OneSignal.AppEntryAction.APP_OPEN)) {
            appOpenAction = getAppOpenAction();
        } else {
            appOpenAction = null;
        }
        if (appOpenAction != null) {
            arrayList.add(appOpenAction);
        }
        arrayList.add(getDefaultAction());
        return arrayList;
    }

    public List<CurvePoint> getChinLandmarks() {
        // A view of indexes 17 to 22, six points, backed by the stored list.
        return ((List)this.secondary).subList(17, 23);
    }

    public List<CurvePoint> getRightLandmarks(){
        List<CurvePoint> rightPoint = new ArrayList();
        // Mirrors getLeftLandmarks with indexes 3, 4, 5, 21, 10, 29, in that order.
        rightPoint.add(((List<CurvePoint>)this.secondary).get(3));
        rightPoint.add(((List<CurvePoint>)this.secondary).get(4));
        rightPoint.add(((List<CurvePoint>)this.secondary).get(5));
        rightPoint.add(((List<CurvePoint>)this.secondary).get(21));
        rightPoint.add(((List<CurvePoint>)this.secondary).get(10));
        rightPoint.add(((List<CurvePoint>)this.secondary).get(29));
        return rightPoint;
    }

    public ChannelTracker getDefaultAction() {
        Object tracker = ((ConcurrentHashMap) this.primary).get(TrackerKeys.DEFAULT_KEY);
        Checks.checkNotNull(tracker);
        return (ChannelTracker) tracker;
    }

    public ChannelTracker getAppOpenAction() {
        Object tracker = ((ConcurrentHashMap) this.primary).get(TrackerKeys.APP_OPEN_KEY);
        Checks.checkNotNull(tracker);
        return (ChannelTracker) tracker;
    }

    public String stringResourceByName(String name){
        Resources resources = (Resources) this.primary;
        String packageName = (String) this.secondary;
        // getIdentifier returns 0 when no string of that name exists in the package, which is
        // turned into a null result.
        int identifier = resources.getIdentifier(name, "string", packageName);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    public JSONObject toJson(){
        // Kind 8 reads both fields as permission states; a JSONException is printed and the partly
        // filled object is still returned.
        switch (kind) {
            case 8:
                JSONObject jsonObject2 = new JSONObject();
                try {
                    jsonObject2.put("from", ((OSPermissionState) this.primary).toJSONObject());
                    jsonObject2.put("to", ((OSPermissionState) this.secondary).toJSONObject());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jsonObject2;
            // Every kind except 8 takes this branch, so it only works when both fields are OSSubscriptionState.
            default:
                JSONObject jsonObject3 = new JSONObject();
                try {
                    jsonObject3.put("from", ((OSSubscriptionState) this.primary).toJSONObject());
                    jsonObject3.put("to", ((OSSubscriptionState) this.secondary).toJSONObject());
                } catch (Throwable e){
                    e.printStackTrace();
                }
                return jsonObject3;
        }
    }

    /**
     * Removes the stored source from the registry's sources whenever the task completes, whether
     * it succeeded or not; the task argument is not read.
     */
    @Override
    public void onComplete(Task task){
        ((TaskRegistry) this.secondary).sources.remove((TaskCompletionSource) this.primary);
    }

    @Override
    public String toString(){
        // Only kinds 7, 8 and 9 get a custom text; 8 and 9 reuse toJson, and every other kind,
        // including 5, falls back to Object.toString.
        switch (kind) {
            case 0:
                return super.toString();
            case 1:
                return super.toString();
            case 2:
                return super.toString();
            case 3:
                return super.toString();
            case 4:
                return super.toString();
            case 5:
                return super.toString();
            case 6:
                return super.toString();
            case 7:
                StringBuilder sb = new StringBuilder();
                sb.append("DataSnapshot { key = ");
                sb.append(((DatabaseReference) this.secondary).getKey());
                sb.append(", value = ");
                sb.append(((IndexedNode) this.primary).node.getValue(true));
                sb.append(" }");
                return sb.toString();
            case 8:
                return toJson().toString();
            case 9:
                return toJson().toString();
            default:
                return super.toString();
        }
    }
}
