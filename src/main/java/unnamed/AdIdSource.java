/*
 * Contract for looking up an advertising identifier through a Context.
 */
package unnamed;

import android.content.Context;

public interface AdIdSource {
    String fetchAdId(Context context);
}
