package j4;

/** Stand-in for GMS ObjectWrapper: an object handed across a remote call. */
public final class b_2<T> {
    public final T wrapped;

    public b_2(T wrapped) {
        this.wrapped = wrapped;
    }
}
