/*
 * Exercises SdkUtils helpers drawn from several libraries: cursor column lookup, ASCII-only case
 * changes, byte-string escaping, header-name matching, and the mapping from ad error codes and
 * throwables to AdErrorParcel values. It also covers converting maps, lists and runtime entities
 * into value nodes, and building database priority nodes. Several ad mappings read flags from the
 * shared AdsClient.INSTANCE, so tests set flags between calls and the @After hook clears them.
 */
package app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;

import com.google.android.gms.ads.internal.util.AdErrorCodeException;
import com.google.android.gms.internal.ads.AdErrorParcel;
import com.google.android.gms.internal.ads.AdResponse;
import com.google.android.gms.internal.ads.AdsClient;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.SdkErrorException;
import com.google.android.gms.internal.ads.SdkErrorWithCauseException;
import com.google.android.gms.internal.measurement.ArrayValue;
import com.google.android.gms.internal.measurement.BooleanValue;
import com.google.android.gms.internal.measurement.NumberValue;
import com.google.android.gms.internal.measurement.ObjectValue;
import com.google.android.gms.internal.measurement.RuntimeEntity;
import com.google.android.gms.internal.measurement.RuntimeValue;
import com.google.android.gms.internal.measurement.StringValue;
import com.google.android.gms.internal.measurement.TypedListValue;
import com.google.firebase.database.DatabaseException;
import com.google.protobuf.ByteString;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkUtilsTest {
    @After
    public void resetFlags() {
        // Flags live in one shared map, so each test's flag writes are cleared afterwards;
        // otherwise a flag set in one test would change the error mapping in the next.
        AdsClient.INSTANCE.flags.values.clear();
    }

    @Test
    public void columnLookupRetriesWithBackticks() {
        // The second column's stored name has backticks around it. Looking up the bare name misses
        // first, then a retry with backticks finds index 1. A name absent in both forms throws
        // IllegalArgumentException.
        MatrixCursor cursor = new MatrixCursor(new String[]{"id", "`name`"});
        assertEquals(0, SdkUtils.getColumnIndexSafe(cursor, "id"));
        assertEquals(1, SdkUtils.getColumnIndexSafe(cursor, "name"));
        assertThrows(IllegalArgumentException.class, () -> SdkUtils.getColumnIndexSafe(cursor, "age"));
        cursor.close();
    }

    @Test
    public void asciiCaseChangesOnlyAsciiLetters() {
        // Only a-z and A-Z change; digits, the hyphen and the accented É and é pass through
        // untouched.
        assertEquals("ABC-1É", SdkUtils.toUpperCase("abC-1É"));
        assertEquals("abc-1é", SdkUtils.toLowerCase("AbC-1é"));
        String unchanged = "ABC";
        // When nothing needs changing, the same String instance comes back, not a copy.
        assertSame(unchanged, SdkUtils.toUpperCase(unchanged));
    }

    @Test
    public void escapeBytesEscapesControlQuoteAndHighBytes() {
        // Bytes 7 to 13 become the C-style escapes \a \b \t \n \v \f \r. Quote, double quote and
        // backslash get a leading backslash. Bytes 0, 0x80 and 0xFF, outside printable ASCII,
        // become three-digit octal escapes: 000, 200 and 377.
        byte[] bytes = {7, 8, 9, 10, 11, 12, 13, '\'', '"', '\\', 'a', 0, (byte) 0x80, (byte) 0xFF};
        assertEquals("\\a\\b\\t\\n\\v\\f\\r\\'\\\"\\\\a\\000\\200\\377", SdkUtils.escapeBytes(ByteString.copyFrom(bytes)));
    }

    @Test
    public void contentLengthMatchIgnoresAsciiCase() {
        // new String forces a distinct instance, so the match cannot rest on reference equality,
        // and the first argument may be null. An underscore, or one extra trailing character,
        // fails the match.
        assertTrue(SdkUtils.isContentLengthHeader(null, new String("Content-LENGTH")));
        assertFalse(SdkUtils.isContentLengthHeader(null, "content_length"));
        assertFalse(SdkUtils.isContentLengthHeader(null, "content-lengths"));
    }

    @Test
    public void adErrorMessagesAndReasonsForEachCode() {
        String[] messages = {"Internal error.", "Invalid request.", "No fill.", "App ID missing.", "Network error.",
                "Invalid request: Invalid ad unit ID.", "Invalid request: Invalid ad size.",
                "A mediation adapter failed to show the ad.", "The ad is not ready.", "The ad has already been shown.",
                "The ad can not be shown when app is not in foreground.", "Internal error.",
                "The mediation adapter did not return an ad.", "Mismatch request IDs.", "Invalid ad string.",
                "Ad inspector had an internal error.", "Ad inspector failed to load.",
                "Ad inspector cannot be opened because the device is not in test mode. See "
                        + "https://developers.google.com/admob/android/test-ads#enable_test_devices for more information.",
                "Ad inspector cannot be opened because it is already open."};
        // reasons[code - 1] is the public code each internal code maps to. For example, code 13
        // gives reason 9 with "The mediation adapter did not return an ad.", until the flag near
        // the end of this test changes it.
        int[] reasons = {0, 1, 3, 8, 2, 1, 1, 4, 2, 1, 3, 0, 9, 10, 11, 0, 1, 2, 3};
        for (int code = 1; code <= 19; code++) {
            AdErrorParcel error = SdkUtils.newAdError(code, null, null);
            assertEquals(messages[code - 1], error.message);
            assertEquals("code " + code, reasons[code - 1], error.code);
            assertEquals("com.google.android.gms.ads", error.domain);
        }
        // A non-null message replaces the default text for the code.
        assertEquals("kept", SdkUtils.newAdError(3, "kept", null).message);
        // Codes past 19 are rejected with an AssertionError instead of producing a default error.
        AssertionError past = assertThrows(AssertionError.class, () -> SdkUtils.newAdError(20, null, null));
        assertEquals("Unknown SdkError: AD_INSPECTOR_ALREADY_OPEN", past.getMessage());

        // With MEDIATION_NO_FILL_AS_NO_FILL positive, code 13 is reported as plain no fill:
        // message "No fill." and reason 3, the same as code 3.
        AdsClient.INSTANCE.flags.values.put(AdsFlags.MEDIATION_NO_FILL_AS_NO_FILL, 1);
        AdErrorParcel noFill = SdkUtils.newAdError(13, null, null);
        assertEquals("No fill.", noFill.message);
        assertEquals(3, noFill.code);
    }

    @Test
    public void throwablesMapToAdErrors() {
        // A cause from a foreign domain, used below to check when causes are carried and when they
        // are dropped.
        AdErrorParcel cause = new AdErrorParcel(0, "other", "other.domain", null, null);
        // SdkErrorWithCauseException passes its AdErrorParcel through unchanged as the result's
        // cause.
        assertSame(cause, SdkUtils.toAdError(new SdkErrorWithCauseException(2, cause)).cause);
        // A null message falls back to the table text for code 5, while a given message is kept.
        assertEquals("Network error.", SdkUtils.toAdError(new SdkErrorException(5, null)).message);
        assertEquals("boom", SdkUtils.toAdError(new SdkErrorException(5, "boom")).message);
        // AdErrorCodeException keeps its code as is, 7 here, rather than mapping it through the
        // table, which would give 1. A null message becomes the empty string.
        AdErrorParcel fromCode = SdkUtils.toAdError(new AdErrorCodeException(null, 7));
        assertEquals(7, fromCode.code);
        assertEquals("", fromCode.message);
        // Any other throwable becomes reason 0.
        assertEquals(0, SdkUtils.toAdError(new RuntimeException()).code);

        // code 8 returns the given error unchanged once KEEP_MEDIATION_SHOW_ERROR is positive
        assertEquals(4, SdkUtils.toAdErrorWithCode(8, cause).code);
        AdsClient.INSTANCE.flags.values.put(AdsFlags.KEEP_MEDIATION_SHOW_ERROR, 1);
        assertSame(cause, SdkUtils.toAdErrorWithCode(8, cause));

        // reason 0: a cause from another domain is dropped; response info only with ATTACH_RESPONSE_INFO
        AdResponse response = new AdResponse("id", "extras");
        // Code 1 maps to reason 0. The cause's domain differs from the ads domain, so it is
        // dropped, and with ATTACH_RESPONSE_INFO unset no response info is attached.
        AdErrorParcel withInfo = SdkUtils.toAdErrorWithMediation(new SdkErrorWithCauseException(1, cause), response);
        assertNull(withInfo.cause);
        assertNull(withInfo.responseInfo);
        // This flag is stored as Boolean true, unlike the integer flags above; once it is set, the
        // response object appears inside the error's responseInfo.
        AdsClient.INSTANCE.flags.values.put(AdsFlags.ATTACH_RESPONSE_INFO, true);
        assertSame(response, SdkUtils.toAdErrorWithMediation(new SdkErrorWithCauseException(3, null), response).responseInfo.response);
    }

    @Test
    public void valueNodeConversion() {
        // LinkedHashMap keeps insertion order. The entry with a null key is expected to be
        // dropped, which leaves 4 children.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("s", "text");
        // 9007199254740993 is 2^53 + 1, which a double cannot hold, so the NumberValue carries
        // 2^53 = 9007199254740992.0; longs are converted to doubles.
        map.put("l", 9007199254740993L);
        map.put("b", true);
        // Arrays.asList allows a null element, which becomes the shared RuntimeValue.NULL.
        map.put("list", Arrays.asList(1, null));
        map.put(null, "dropped");
        ObjectValue node = (ObjectValue) SdkUtils.toValueNode(map);
        assertEquals("text", ((StringValue) node.children.get("s")).value);
        assertEquals(9007199254740992.0, ((NumberValue) node.children.get("l")).value, 0);
        assertTrue(((BooleanValue) node.children.get("b")).value);
        ArrayValue list = (ArrayValue) node.children.get("list");
        assertEquals(1.0, ((NumberValue) list.items.get(0)).value, 0);
        assertSame(RuntimeValue.NULL, list.items.get(1));
        assertEquals(4, node.children.size());
        // An object with no mapping throws IllegalArgumentException, and so does a list holding a
        // Character, even after a valid element.
        assertThrows(IllegalArgumentException.class, () -> SdkUtils.toValueNode(new Object()));
        assertThrows(IllegalArgumentException.class, () -> SdkUtils.toValueNode(Arrays.asList("ok", 'c')));

        // As this test uses them, type 5 is a typed list whose third argument is the type name, 2
        // is a string, 3 a number and 4 a boolean. A number entity with a null value keeps null
        // inside its NumberValue.
        RuntimeEntity typed = new RuntimeEntity(5, Arrays.asList(new RuntimeEntity(2, "x", null), new RuntimeEntity(3, null, null), new RuntimeEntity(4, false, null)), "point");
        TypedListValue converted = (TypedListValue) SdkUtils.convertEntity(typed);
        assertEquals("point", converted.typeName);
        assertEquals("x", ((StringValue) converted.items.get(0)).value);
        assertNull(((NumberValue) converted.items.get(1)).value);
        assertFalse(((BooleanValue) converted.items.get(2)).value);
        // A string entity with a null value maps to the shared UNSET_STRING constant rather than a
        // StringValue holding null. A null entity maps to UNDEFINED, and type 6 is rejected.
        assertSame(RuntimeValue.UNSET_STRING, SdkUtils.convertEntity(new RuntimeEntity(2, null, null)));
        assertSame(RuntimeValue.UNDEFINED, SdkUtils.convertEntity(null));
        assertThrows(IllegalArgumentException.class, () -> SdkUtils.convertEntity(new RuntimeEntity(6, null, null)));
    }

    @Test
    public void priorityNodesAcceptOnlyStringDoubleOrNull() {
        // A String passes through, a Long is widened to the Double 3.0, and null gives an empty
        // node.
        assertEquals("high", SdkUtils.nodeFromValue("high").getValue());
        assertEquals(3.0, SdkUtils.nodeFromValue(3L).getValue());
        assertTrue(SdkUtils.nodeFromValue(null).isEmpty());
        // A Boolean is not an accepted priority, so it throws DatabaseException with the message
        // checked below.
        DatabaseException error = assertThrows(DatabaseException.class, () -> SdkUtils.nodeFromValue(true));
        assertEquals("Node contains invalid priority: Must be a string, double, ServerValue, or null", error.getMessage());
    }
}
