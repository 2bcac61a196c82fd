package textstyle;

import app.filter.FilterAdapter;

/**
 * Takes the filter screen's current sticker out of edit mode. Its update, the filter listener's
 * call, is the same step.
 */
public interface EditModeCallback extends FilterAdapter.FilterListener {
    void exitEditMode();

    @Override
    default void update() {
        exitEditMode();
    }
}
