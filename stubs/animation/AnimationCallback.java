package animation;

/** Stands in for the crop view library's animation callback: told when an animation starts, moves and ends. */
public interface AnimationCallback {

    void onStart();

    /** val runs from 0 at the start to 1 at the end. */
    void onUpdate(float val);

    void onEnd();
}
