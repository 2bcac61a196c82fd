/*
 * Immutable key built from an API, its options and a string tag, for use in hash maps and sets.
 * The hash is computed once in the constructor from the same three fields that equals() compares,
 * so equal keys always hash alike.
 */
package app.gms.api;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class ApiKey<O extends Api.ApiOptions> {
  public final Api<O> api;
  public final int hash;
  public final O options;
  public final String tag;

  public ApiKey(Api<O> api, O options, String str) {
      this.api = api; this.options = options; this.tag = str;
    // Arrays.hashCode accepts null elements, so a null options value or tag still gives a valid
    // hash.
    this.hash = Arrays.hashCode(new Object[]{api, options, str});
  }

  public final boolean equals(Object other) {
    boolean flag = false;

    if (other == null) {
      flag = false;
    } else if (other == this) {
      flag = true;
    } else if (!(other instanceof ApiKey)) {
      flag = false;
    } else {
      ApiKey apiKey = (ApiKey)other;
        if ((Objects.equal(this.api, apiKey.api)) && (Objects.equal(this.options, apiKey.options)) && (Objects.equal(this.tag, apiKey.tag))) {
          flag = true;
      } else {
          flag = false;
      }
    }

    return flag;
  }

  public final int hashCode()
  {
      return hash;
  }
}
