/*
 * ValueHolder behaves differently depending on which constructor built it, so each test here uses
 * one constructor and checks the matching methods. The cases are face landmark sub-lists, tracker
 * lists for each app entry action, string resource lookup by name, request building and task
 * registry cleanup, and the text of permission, subscription and database snapshot values.
 */
package app.imageeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.IndexedNode;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import builder.RequestBuilder;
import checks.Checks;
import request.RequestParameter;
import storage.StorageHandler;
import tasks.TaskRegistry;
import trackers.AppOpenTracker;
import trackers.ChannelTracker;
import trackers.DefaultTracker;

@RunWith(RobolectricTestRunner.class)
public class ValueHolderTest {
    /**
     * Extracts the x values, which the landmark test reads as point indexes.
     */
    private static List<Float> xs(List<CurvePoint> points) {
        List<Float> xs = new ArrayList<>();
        for (CurvePoint point : points) {
            xs.add(point.point.x);
        }
        return xs;
    }

    @Test
    public void landmarkSubLists() {
        float[] xy = new float[60];
        for (int i = 0; i < 30; i++) {
            // Point i has x equal to i and y 0, so each landmark list can be read as a list of
            // indexes.
            xy[2 * i] = i;
        }
        List<CurvePoint> points = CurvePointTest.points(xy);
        ValueHolder face = new ValueHolder(points, new int[]{1, 2, 3, 4});
        // The int array becomes the primary Rect in left, top, right, bottom order, and the point
        // list is kept by reference as secondary.
        assertEquals(new Rect(1, 2, 3, 4), face.primary);
        assertSame(points, face.secondary);
        // Mouth and chin are contiguous runs of indexes, 11 to 16 and 17 to 22.
        assertEquals(List.of(11f, 12f, 13f, 14f, 15f, 16f), xs(face.getMouthLandmarks()));
        assertEquals(List.of(17f, 18f, 19f, 20f, 21f, 22f), xs(face.getChinLandmarks()));
        // The left and right sides pick scattered indexes in a fixed order, such as 2, 1, 0 then
        // 16, 8, 23.
        assertEquals(List.of(2f, 1f, 0f, 16f, 8f, 23f), xs(face.getLeftLandmarks()));
        assertEquals(List.of(3f, 4f, 5f, 21f, 10f, 29f), xs(face.getRightLandmarks()));
    }

    @Test
    public void trackerActionsPerEntryAction() {
        ValueHolder trackers = new ValueHolder(new StorageHandler(), new com.onesignal.OSLogger() {
        }, new Checks());
        // APP_CLOSE maps to no trackers.
        assertTrue(trackers.getActionsForEntry(OneSignal.AppEntryAction.APP_CLOSE).isEmpty());
        // APP_OPEN gives the app-open tracker first, then the shared default tracker.
        List<ChannelTracker> open = trackers.getActionsForEntry(OneSignal.AppEntryAction.APP_OPEN);
        assertEquals(2, open.size());
        assertTrue(open.get(0) instanceof AppOpenTracker);
        assertSame(trackers.getDefaultAction(), open.get(1));
        assertTrue(open.get(1) instanceof DefaultTracker);
        // A notification click yields only the default tracker, the same instance that
        // getDefaultAction returns.
        assertEquals(List.of(trackers.getDefaultAction()), trackers.getActionsForEntry(OneSignal.AppEntryAction.NOTIFICATION_CLICK));
        // A null logger is rejected at construction.
        assertThrows(NullPointerException.class, () -> new ValueHolder(new StorageHandler(), null, new Checks()));
    }

    @Test
    public void resourceStringLookup() {
        ValueHolder strings = new ValueHolder(RuntimeEnvironment.getApplication());
        // A name that exists in the app's string resources returns its value.
        assertEquals("Beuty Plus", strings.stringResourceByName("app_name"));
        // Unknown names give null rather than an exception.
        assertNull(strings.stringResourceByName("no_such_string"));
    }

    @Test
    public void requestBuilderAndTaskRegistry() {
        RequestBuilder base = new RequestBuilder();
        RequestParameter parameter = new RequestParameter();
        // buildRequest returns a builder holding the parameter under the key passed at
        // construction.
        RequestBuilder built = new ValueHolder(base, "session").buildRequest(parameter);
        assertSame(parameter, built.params.get("session"));
        // The base builder is left unchanged, so the built one is a separate builder.
        assertTrue(base.params.isEmpty());

        TaskRegistry registry = new TaskRegistry();
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        registry.sources.add(source);
        // Completing the task removes its source from the registry.
        new ValueHolder(registry, source).onComplete(source.getTask());
        assertTrue(registry.sources.isEmpty());
    }

    @Test
    public void jsonAndSnapshotText() throws Exception {
        JSONObject off = new JSONObject().put("enabled", false);
        JSONObject on = new JSONObject().put("enabled", true);
        assertEquals("{\"from\":{\"enabled\":false},\"to\":{\"enabled\":true}}",
                new ValueHolder((com.onesignal.OSPermissionState) () -> off, () -> on).toString());
        assertEquals("{\"from\":{\"enabled\":true},\"to\":{\"enabled\":false}}",
                new ValueHolder((com.onesignal.OSSubscriptionState) () -> on, () -> off).toString());

        // The snapshot's key is the last segment of the reference path.
        ValueHolder snapshot = new ValueHolder(new DatabaseReference(null, new Path("/users/ann")),
                new IndexedNode(com.google.firebase.database.snapshot.NodeUtilities.NodeFromJSON(Map.of("age", 7L))));
        // The text form combines the key with the node's value map.
        assertEquals("DataSnapshot { key = ann, value = {age=7} }", snapshot.toString());
    }
}
