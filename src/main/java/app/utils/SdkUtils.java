/*
 * Static helpers for several Google libraries: a cursor column lookup, Realtime Database node and
 * priority checks, conversion of plain Java values and protocol entities into measurement
 * RuntimeValue trees, ASCII case mapping, C-style byte escaping, a case-insensitive header name
 * test, and construction of ads AdErrorParcel objects from exceptions or numeric codes. The
 * methods keep no state of their own; the ad error builders read flags from AdsClient.INSTANCE. On
 * the error path, toAdErrorWithMediation calls toAdError, which picks a branch by exception type
 * and goes through toAdErrorWithCode or newAdError. There each code gets a default message and is
 * mapped to a reason value.
 */
package app.utils;

import android.database.Cursor;

import com.google.android.gms.ads.internal.util.AdErrorCodeException;
import com.google.android.gms.internal.ads.AdErrorParcel;
import com.google.android.gms.internal.ads.AdResponse;
import com.google.android.gms.internal.ads.AdsClient;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.ResponseInfoParcel;
import com.google.android.gms.internal.ads.SdkErrorException;
import com.google.android.gms.internal.ads.SdkErrorWithCauseException;
import com.google.android.gms.internal.ads.Strings;
import com.google.android.gms.internal.measurement.ArrayValue;
import com.google.android.gms.internal.measurement.BooleanValue;
import com.google.android.gms.internal.measurement.NumberValue;
import com.google.android.gms.internal.measurement.ObjectValue;
import com.google.android.gms.internal.measurement.RuntimeEntity;
import com.google.android.gms.internal.measurement.RuntimeValue;
import com.google.android.gms.internal.measurement.StringValue;
import com.google.android.gms.internal.measurement.TypedListValue;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.DeferredValueNode;
import com.google.firebase.database.snapshot.DoubleNode;
import com.google.firebase.database.snapshot.EmptyNode;
import com.google.firebase.database.snapshot.LongNode;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.NodeUtilities;
import com.google.firebase.database.snapshot.StringNode;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


public class SdkUtils {
    /**
     * Looks the column up by its plain name first, and only when getColumnIndex reports -1 retries
     * with the name wrapped in backticks, e.g. "id" then "`id`". getColumnIndexOrThrow throws
     * IllegalArgumentException if that also fails, so this never returns a negative index.
     */
    public static int getColumnIndexSafe(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        if (index >= 0) {
            return index;
        } else {
            return cursor.getColumnIndexOrThrow("`" + columnName + "`");
        }
    }

    /**
     * True only when the node carries no priority of its own and is empty, a DoubleNode, a
     * StringNode or a DeferredValueNode. A LongNode fails this test, which is why nodeWithPriority
     * turns one into a DoubleNode first; a null node throws NullPointerException on getPriority().
     */
    public static boolean isValidPriority(Node priority) {
        return priority.getPriority().isEmpty() &&
                (priority.isEmpty() ||
                        priority instanceof DoubleNode ||
                        priority instanceof StringNode ||
                        priority instanceof DeferredValueNode);
    }
    /**
     * Maps and Lists are converted recursively. Any other type, even when nested, throws
     * IllegalArgumentException; null maps to the shared RuntimeValue.NULL.
     */
    public static RuntimeValue toValueNode(Object value) {
        if (value == null) {
            return RuntimeValue.NULL;
        } else if (value instanceof String) {
            return new StringValue((String) value);
        } else if (value instanceof Double) {
            return new NumberValue((Double) value);
        } else if (value instanceof Long) {
            // Long and Integer are widened to double, so 5L and 5 both give a NumberValue of 5.0;
            // a long beyond 2^53 can lose precision. Float, Short and Character match no branch
            // and reach the final throw.
            return new NumberValue(((Long) value).doubleValue());
        } else if (value instanceof Integer) {
            return new NumberValue(((Integer) value).doubleValue());
        } else if (value instanceof Boolean) {
            return new BooleanValue((Boolean) value);
        } else if (value instanceof Map) {
            ObjectValue ret = new ObjectValue();
            Map<?, ?> mapValue = (Map<?, ?>) value;
            for (Object key : mapValue.keySet()) {
                // The value is converted before the key is checked, so an entry with a null key is
                // dropped, but an invalid value under it still throws.
                RuntimeValue node = toValueNode(mapValue.get(key));
                if (key != null) {
                    // Keys of any type become strings through toString(), e.g. Integer 1 becomes
                    // "1".
                    ret.put(key.toString(), node);
                }
            }
            return ret;
        } else if (value instanceof List) {
            ArrayValue ret = new ArrayValue();
            List<?> listValue = (List<?>) value;
            for (Object childValue : listValue) {
                RuntimeValue node = toValueNode(childValue);
                // Each element is added at the current length, which appends it, so [a, b] fills
                // index 0 then 1 and list order is kept.
                ret.add(ret.length(), node);
            }
            return ret;
        } else {
            // Reaching this from inside a map or list aborts the whole conversion, not just that
            // entry.
            throw new IllegalArgumentException("Invalid value type");
        }
    }


    /**
     * Same as nodeWithPriority with a null path, so the same DatabaseException applies.
     */
    public static Node nodeFromValue(Object value) {
        return nodeWithPriority(null, value);
    }

    /**
     * Builds the node with NodeUtilities.NodeFromJSON, then normalises and checks it as a
     * priority, e.g. Long 7 becomes DoubleNode 7.0 and passes, while a Boolean or a non-empty map
     * node fails isValidPriority and throws.
     */
    public static Node nodeWithPriority(Path path, Object value) {
        Node node = NodeUtilities.NodeFromJSON(value);
        // A LongNode is replaced by a DoubleNode holding its value read as a Long and widened to
        // double.
        if (node instanceof LongNode) {
            node = new DoubleNode((double) (Long) node.getValue(), EmptyNode.Empty());
        }
        // Anything failing isValidPriority throws DatabaseException rather than returning.
        if (isValidPriority(node)) {
            return node;
        } else {
            throw new DatabaseException(FileNameUtil.buildFileName("Node", " contains invalid priority: Must be a string, " +
                    "double, ServerValue, or null"));
        }
    }

    /**
     * Maps only ASCII 'a'..'z' to upper case by subtracting 32 ('a' 97 to 'A' 65); other
     * characters, including non-ASCII letters, are kept. The outer loop only finds the first
     * lowercase letter: with none, the same instance is returned without copying; otherwise the
     * copy is converted from that index on, e.g. "AbC" starts at index 1 and gives "ABC".
     */
    public static String toUpperCase(String s) {
        int len = s.length();
        for (int i = 0; i < len; ++i) {
            char c = s.charAt(i);
            if (c >= 'a' && c <= 'z') {
                char[] chararray = s.toCharArray();
                for (int j = i; j < len; ++j) {
                    char c2 = chararray[j];
                    if (c2 >= 'a' && c2 <= 'z') {
                        chararray[j] = (char) ((int) c2 - 32);
                    }
                }
                return String.valueOf(chararray);
            }
        }
        return s;
    }

    /**
     * Mirror of toUpperCase for 'A'..'Z', adding 32. An input with no ASCII capitals, including
     * the empty string, comes back as the same instance, and null throws NullPointerException on
     * length().
     */
    public static String toLowerCase(String s) {
        int len = s.length();
        for (int i = 0; i < len; ++i) {
            char c = s.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                char[] chararray = s.toCharArray();
                for (int j = i; j < len; ++j) {
                    char c2 = chararray[j];
                    if (c2 >= 'A' && c2 <= 'Z') {
                        chararray[j] = (char) ((int) c2 + 32);
                    }
                }
                return String.valueOf(chararray);
            }
        }
        return s;
    }

    /**
     * Compares the java.vendor system property to the exact vendor text. If the property is unset,
     * getProperty returns null and the result is false, because equals is called on the literal.
     */
    public static boolean isAospBuild() {
        String javaVersion = System.getProperty("java.vendor");
        return "The Android Project".equals(javaVersion);
    }

    /**
     * Produces a printable ASCII rendering: the listed control characters, both quotes and
     * backslash get two-character escapes, bytes 0x20..0x7E are copied, and any other byte becomes
     * a backslash and three octal digits. The builder is sized to the byte count, a lower bound
     * since escapes are longer.
     */
    public static String escapeBytes(ByteString bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte b = bytes.byteAt(i);
            switch (b) {
                // Java does not recognize \a or \v, apparently.
                case 007:
                    builder.append("\\a");
                    break;
                case 010:
                    builder.append("\\b");
                    break;
                case 011:
                    builder.append("\\t");
                    break;
                case 012:
                    builder.append("\\n");
                    break;
                case 013:
                    builder.append("\\v");
                    break;
                case 014:
                    builder.append("\\f");
                    break;
                case 015:
                    builder.append("\\r");
                    break;
                case 047:
                    builder.append("\\\'");
                    break;
                case 042:
                    builder.append("\\\"");
                    break;
                case 0134:
                    builder.append("\\\\");
                    break;
                default:
                    // 0040 and 0176 are octal for 32 and 126, the printable ASCII range; bytes
                    // 0x80 and above are negative in Java, fail this test and go to the octal
                    // branch.
                    if (b >= 0040 && b <= 0176) {
                        builder.append((char) b);
                    } else {
                        builder.append('\\');
                        // b is sign-extended when shifted, so the masks keep the top digit to 2
                        // bits and the others to 3, which yields the octal form of the unsigned
                        // byte: -128 (0x80) gives \200 and -1 gives \377.
                        builder.append((char) ('0' + ((b >>> 6) & 3)));
                        builder.append((char) ('0' + ((b >>> 3) & 7)));
                        builder.append((char) ('0' + (b & 7)));
                    }
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Tests other against "content-length" ignoring ASCII case. A reference-equal argument returns
     * true at once; otherwise only a 14-character sequence can match.
     */
    public static boolean isContentLengthHeader(CharSequence name, CharSequence other) {
        if (other == "content-length") {
            return true;
        } else if (14 == other.length()) {
            for (int i = 0; i < 14; i++) {
                char c1 = "content-length".charAt(i);
                char c2 = other.charAt(i);
                if (c1 != c2) {
                    // On a mismatch both chars get bit 0x20 set, which lowercases ASCII capitals,
                    // e.g. 'C' (0x43) becomes 'c' (0x63) and matches. Non-letter positions such as
                    // '-' need an exact match, because the check below returns false when the
                    // reference char is not a letter.
                    c1 |= 0x20;
                    c2 |= 0x20;
                    // Subtracting 'a' and casting to char wraps values below 'a' to large numbers,
                    // so one unsigned comparison tests for 'a'..'z'.
                    if ((char) (c1 - 'a') >= (char) ('z' - 'a' + 1)) {
                        return false;
                    }
                    if (c1 != c2) {
                        return false;
                    }
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * null gives RuntimeValue.UNDEFINED. The type is getType() minus 1; only 1 to 4 are handled, and
     * any other type throws IllegalArgumentException. An unset value gives
     * RuntimeValue.UNSET_STRING or a value holding null.
     */
    public static RuntimeValue convertEntity(RuntimeEntity entity) {
        RuntimeValue value;
        if (entity == null) {
            return RuntimeValue.UNDEFINED;
        }
        // After the shift, getType() 2 gives a string, 3 a number, 4 a boolean and 5 a typed list.
        // getType() 1 shifts to 0 and throws like any other unlisted type.
        int entityType = entity.getType() - 1;
        switch (entityType) {
            case 1:
                value = entity.hasString() ? new StringValue(entity.getString())
                        : RuntimeValue.UNSET_STRING;
                break;
            case 2:
                value = entity.hasNumber() ? new NumberValue(entity.getNumber())
                        : new NumberValue(null);
                break;
            case 3:
                value = entity.hasBoolean() ? new BooleanValue(entity.getBoolean())
                        : new BooleanValue(null);
                break;
            case 4:
                List<RuntimeEntity> items = entity.getItems();
                List<RuntimeValue> nodes = new ArrayList<>();
                for (RuntimeEntity child : items) {
                    // Children are converted recursively in list order: a null child becomes
                    // RuntimeValue.UNDEFINED, and a child of unknown type throws for the whole
                    // entity.
                    nodes.add(convertEntity(child));
                }
                String typeName = entity.getTypeName();
                value = new TypedListValue(typeName, nodes);
                break;
            default:
                throw new IllegalArgumentException("Unknown type found. Cannot convert entity");
        }
        return value;

    }

    /**
     * Picks a branch by class, testing SdkErrorWithCauseException, then SdkErrorException, then
     * AdErrorCodeException, and the first match wins. Anything else, including null (instanceof is
     * false for null), becomes code 1 with "Internal error.".
     */
    public static AdErrorParcel toAdError(Throwable throwable) {
        AdErrorParcel adError = null;
        if (throwable instanceof SdkErrorWithCauseException) {
            int code = ((SdkErrorWithCauseException) throwable).errorCode;
            AdErrorParcel cause = ((SdkErrorWithCauseException) throwable).adError;

            // The wrapped parcel becomes the cause of a new one, unless code 8 and the keep flag
            // make toAdErrorWithCode return it as is.
            adError = toAdErrorWithCode(code, cause);
        } else if (throwable instanceof SdkErrorException) {
            // A null message lets newAdError fill in the default text for the code.
            adError = ((SdkErrorException) throwable).getMessage() == null ? newAdError(((SdkErrorException) throwable).errorCode, null, null) :
                    newAdError(((SdkErrorException) throwable).errorCode, ((SdkErrorException) throwable).getMessage(), null);
        } else if (throwable instanceof AdErrorCodeException) {
            AdErrorCodeException ex = (AdErrorCodeException) throwable;
            // This branch builds the parcel directly, so the error code is used as given, without
            // newAdError's reason mapping, and the message goes through Strings.nullToEmpty.
            adError = new AdErrorParcel(ex.getErrorCode(), Strings.nullToEmpty(ex.getMessage
                    ()), "com.google.android.gms.ads", null, null);
        } else {
            adError = newAdError(1, null, null);
        }
        return adError;
    }

    /**
     * Code 0 throws NullPointerException through throw null. For code 8, a positive
     * KEEP_MEDIATION_SHOW_ERROR flag returns the given parcel itself, which may be null.
     * Otherwise, and for every other code, a new parcel gets the default message and the given
     * parcel as its cause.
     */
    public static AdErrorParcel toAdErrorWithCode(int code, AdErrorParcel adError) {
        if (code == 0) {
            throw null;
        }
        AdErrorParcel mediationAdError = null;
        if (code == 8) {
            Flag<Integer> keepShowError = AdsFlags.KEEP_MEDIATION_SHOW_ERROR;
            AdsClient adsConfig = AdsClient.INSTANCE;
            boolean bool = adsConfig.flags.get(keepShowError).intValue() > 0;
            if (bool) {
                mediationAdError = adError;
            } else {
                mediationAdError = newAdError(8, null, adError);
            }
        } else {
            mediationAdError = newAdError(code, null, adError);
        }
        return mediationAdError;
    }

    /**
     * Works in two steps. A null message is replaced by the default text for the code, then the
     * code is mapped to the reason passed first to the AdErrorParcel constructor, along with the
     * ads domain and the given cause. E.g. code 6 gives "Invalid request: Invalid ad unit ID." and
     * reason 1, and code 4 gives reason 8.
     */
    public static AdErrorParcel newAdError(int code, String message, AdErrorParcel cause) {
        if (message == null) {
            if (code == 0) {
                throw null;
            }
            switch (code) {
                case 1:
                    message = "Internal error.";
                    break;
                case 2:
                    message = "Invalid request.";
                    break;
                case 3:
                    message = "No fill.";
                    break;
                case 4:
                    message = "App ID missing.";
                    break;
                case 5:
                    message = "Network error.";
                    break;
                case 6:
                    message = "Invalid request: Invalid ad unit ID.";
                    break;
                case 7:
                    message = "Invalid request: Invalid ad size.";
                    break;
                case 8:
                    message = "A mediation adapter failed to show the ad.";
                    break;
                case 9:
                    message = "The ad is not ready.";
                    break;
                case 10:
                    message = "The ad has already been shown.";
                    break;
                case 11:
                    message = "The ad can not be shown when app is not in foreground.";
                    break;
                case 12:
                    message = "Internal error.";
                    break;
                case 13:
                    // A positive MEDIATION_NO_FILL_AS_NO_FILL flag reports code 13 as plain no
                    // fill. The reason switch below reads the same flag and then gives reason 3
                    // instead of 9.
                    Flag<Integer> noFillFlag = AdsFlags.MEDIATION_NO_FILL_AS_NO_FILL;
                    AdsClient adsConfig = AdsClient.INSTANCE;
                    if (adsConfig.flags.get(noFillFlag).intValue() <= 0) {
                        message = "The mediation adapter did not return an ad.";
                    } else {
                        message = "No fill.";
                    }
                    break;
                case 14:
                    message = "Mismatch request IDs.";
                    break;
                case 15:
                    message = "Invalid ad string.";
                    break;
                case 16:
                    message = "Ad inspector had an internal error.";
                    break;
                case 17:
                    message = "Ad inspector failed to load.";
                    break;
                case 18:
                    message = "Ad inspector cannot be opened because the device is not in test mode. See https://developers.google" +
                            ".com/admob/android/test-ads#enable_test_devices for more information.";
                    break;
                case 19:
                    message = "Ad inspector cannot be opened because it is already open.";
                    break;
                // Codes outside 1..19 get the generic text here, but the reason switch below then
                // throws AssertionError for them.
                default:
                    message = "Internal error.";
                    break;
            }
        }

        // Checked again because a caller-supplied message skips the first switch; code 0 therefore
        // throws NullPointerException whether or not a message is given.
        if (code == 0) {
            throw null;
        }
        int reason = 0;
        // Several codes share a reason, e.g. 2, 6, 7, 10 and 17 all give 1, so a reason cannot be
        // mapped back to a single code.
        switch (code) {
            case 1:
                reason = 0;
                break;
            case 2:
                reason = 1;
                break;
            case 3:
                reason = 3;
                break;
            case 4:
                reason = 8;
                break;
            case 5:
                reason = 2;
                break;
            case 6:
                reason = 1;
                break;
            case 7:
                reason = 1;
                break;
            case 8:
                reason = 4;
                break;
            case 9:
                reason = 2;
                break;
            case 10:
                reason = 1;
                break;
            case 11:
                reason = 3;
                break;
            case 12:
                reason = 0;
                break;
            case 13:
                Flag<Integer> noFillFlag = AdsFlags.MEDIATION_NO_FILL_AS_NO_FILL;
                AdsClient adsConfig = AdsClient.INSTANCE;
                boolean bool = adsConfig.flags.get(noFillFlag).intValue() > 0;
                if (bool) {
                    reason = 3;
                } else {
                    reason = 9;
                }
                break;
            case 14:
                reason = 10;
                break;
            case 15:
                reason = 11;
                break;
            case 16:
                reason = 0;
                break;
            case 17:
                reason = 1;
                break;
            case 18:
                reason = 2;
                break;
            case 19:
                reason = 3;
                break;
            // Only codes outside 0..19 reach this branch, e.g. -1 or 20, and they end in
            // AssertionError with an "Unknown SdkError: " message.
            default:
                String value = "";
                switch (code) {
                    case 1:
                        value = "INTERNAL_ERROR";
                        break;
                    case 2:
                        value = "INVALID_REQUEST";
                        break;
                    case 3:
                        value = "NO_FILL";
                        break;
                    case 4:
                        value = "APP_ID_MISSING";
                        break;
                    case 5:
                        value = "NETWORK_ERROR";
                        break;
                    case 6:
                        value = "INVALID_AD_UNIT_ID";
                        break;
                    case 7:
                        value = "INVALID_AD_SIZE";
                        break;
                    case 8:
                        value = "MEDIATION_SHOW_ERROR";
                        break;
                    case 9:
                        value = "NOT_READY";
                        break;
                    case 10:
                        value = "AD_REUSED";
                        break;
                    case 11:
                        value = "APP_NOT_FOREGROUND";
                        break;
                    case 12:
                        value = "INTERNAL_SHOW_ERROR";
                        break;
                    case 13:
                        value = "MEDIATION_NO_FILL";
                        break;
                    case 14:
                        value = "REQUEST_ID_MISMATCH";
                        break;
                    case 15:
                        value = "INVALID_AD_STRING";
                        break;
                    case 16:
                        value = "AD_INSPECTOR_INTERNAL_ERROR";
                        break;
                    case 17:
                        value = "AD_INSPECTOR_FAILED_TO_LOAD";
                        break;
                    case 18:
                        value = "AD_INSPECTOR_NOT_IN_TEST_MODE";
                        break;
                    default:
                        value = "AD_INSPECTOR_ALREADY_OPEN";
                        break;
                }
                String msg = "Unknown SdkError: ".concat(value);
                throw new AssertionError(msg);
        }
        return new AdErrorParcel(reason, message, "com.google.android.gms.ads", cause
                , null);
    }

    /**
     * Converts the throwable, then edits that parcel in place. For code 3 or 0, a cause from
     * another domain is dropped. When the ATTACH_RESPONSE_INFO flag is on and responseInfo is
     * given, a ResponseInfoParcel is built from its response id, an empty string, the response and
     * its extras.
     */
    public static AdErrorParcel toAdErrorWithMediation(Throwable throwable, AdResponse responseInfo) {
        AdErrorParcel adError = toAdError(throwable);
        if (adError.code ==3 || adError.code == 0) {
            AdErrorParcel cause = adError.cause;
            // A cause whose domain is the ads domain is kept; only causes from other domains are
            // cleared.
            if (cause != null && !cause.domain.equals("com.google.android.gms.ads")) {
                adError.cause = null;
            }
        }
        if (AdsClient.INSTANCE.flags.get(AdsFlags.ATTACH_RESPONSE_INFO).booleanValue() && responseInfo != null) {
            adError.responseInfo = new ResponseInfoParcel(responseInfo.responseId, "", responseInfo,
                    responseInfo.extras
            );
        }
        return adError;
    }

}
