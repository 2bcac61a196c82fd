/*
 * Turns single taps on RecyclerView items into ItemClickListener callbacks and leaves scrolling to
 * the RecyclerView. Each intercepted event is hit-tested against the children and fed to a
 * GestureDetector, and on a tap's release the touched view and its adapter position go to the
 * listener.
 */
package app.imageeffect;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public ItemClickListener listener;
    public GestureDetector gestureDetector;

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, ItemClickListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new TapListener());
    }

    public class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        View childView = null;
        float x = event.getX();
        float y = event.getY();

        // Topmost child under the touch point, taking its translation into account
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            View child = recyclerView.getChildAt(i);
            float translationX = child.getTranslationX();
            float translationY = child.getTranslationY();
            if (x >= child.getLeft() + translationX && x <= child.getRight() + translationX
                    && y >= child.getTop() + translationY && y <= child.getBottom() + translationY) {
                childView = child;
                break;
            }
        }

        // The detector only sees events that land on a child while a listener is set, because &&
        // stops early. onTouchEvent returns true only for the release of a single tap.
        if (childView != null && this.listener != null && this.gestureDetector.onTouchEvent(event)) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(childView);
            // Position is -1 when no holder is found. getAdapterPosition itself can also report -1
            // while a layout is pending.
            this.listener.onItemClick(childView, holder != null ? holder.getAdapterPosition() : -1);
        }
        // Returning false never claims the gesture, so the RecyclerView keeps scrolling and
        // onTouchEvent below is not called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
