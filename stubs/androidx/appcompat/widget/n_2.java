package androidx.appcompat.widget;

/** Stand-in for the value a do-nothing DispatchRunnable is built with. */
public class n_2 {
}
