package app.gms.api;

import java.lang.ref.WeakReference;

public final class WeakCallback extends j.c_2 {
    public final WeakReference<com.google.android.gms.common.api.internal.l_2> ref;

    public WeakCallback(com.google.android.gms.common.api.internal.l_2 object) {
        super(1);
        // Holds the l_2 weakly so this callback does not keep it alive. d() does nothing once it
        // has been collected.
        this.ref = new WeakReference<>(object);
    }

    @Override
    public final void d() {
        com.google.android.gms.common.api.internal.l_2 element = this.ref.get();
        if (element == null) {
            return;
        }
        com.google.android.gms.common.api.internal.l_2.j(element);
    }
}
