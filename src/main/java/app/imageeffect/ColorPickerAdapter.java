/*
 * Shows a row of color swatches in a RecyclerView and tracks which one is selected.
 * onBindViewHolder paints each swatch with an ARGB value or a drawable resource, depending on
 * useDrawables, and shows the selection mark only on selectedPosition. It also attaches a fresh
 * ItemClickListener holding the bound index. A click on a different item moves selectedPosition
 * and asks the adapter to rebind the old and new item so the mark follows.
 */
package app.imageeffect;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import beauty.camera.beautycamera.beautyplus.R;

import com.beltavex.adapter.base.CircleView;

public class ColorPickerAdapter extends RecyclerView.Adapter {
    public boolean useDrawables = false;
    public int[] colors;
    /**
     * Starts at 0, so the first swatch is marked before any click; assigning it directly does not
     * notify the list, unlike a click.
     */
    public int selectedPosition = 0;

    public class ItemClickListener implements View.OnClickListener {
        /**
         * Captured at bind time; a recycled view gets a new listener with its current index on
         * every bind.
         */
        public final int position;

        public ItemClickListener(int n){
            this.position = n;
        }

        @Override
        public void onClick(View v) {
            // Clicking the item that is already selected returns without rebinding anything.
            if (ColorPickerAdapter.this.selectedPosition != this.position) {
                int pre = ColorPickerAdapter.this.selectedPosition;
                ColorPickerAdapter.this.selectedPosition = this.position;
                // refresh the previously and the newly selected item
                ColorPickerAdapter.this.notifyItemRangeChanged(pre, 1);
                ColorPickerAdapter.this.notifyItemRangeChanged(this.position, 1);
            }
        }
    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public CircleView circleView;
        public ImageView selectedMark;
        public RelativeLayout root;

        public ColorViewHolder(View view) {
            super(view);
            this.circleView = (CircleView) view.findViewById(R.id.itemColorViewForCircle);
            this.selectedMark = (ImageView) view.findViewById(R.id.itemImgCircleView);
            this.root = (RelativeLayout) view.findViewById(R.id.filterRoot);
        }
    }

    /**
     * When useDrawables is true, colors holds drawable resource ids instead of ARGB values.
     */
    public ColorPickerAdapter(int[] colors, boolean useDrawables) {
        this.colors = colors;
        this.useDrawables = useDrawables;
    }

    @Override
    public int getItemCount() {
        // The count is the array length, so a null colors array fails here.
        return this.colors.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ColorViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lips, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        if (this.useDrawables) {
            // Zero alpha makes the swatch's own paint invisible, so only the background drawable
            // shows.
            colorViewHolder.circleView.paint.setColor(Color.parseColor("#00ffffff"));
            colorViewHolder.circleView.setBackgroundResource(this.colors[i]);
        } else {
            colorViewHolder.circleView.paint.setColor(this.colors[i]);
        }
        // The paint was changed directly, so the view is invalidated to redraw with the new color.
        colorViewHolder.circleView.invalidate();
        if (i == this.selectedPosition) {
            colorViewHolder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            colorViewHolder.selectedMark.setVisibility(View.GONE);
        }
        // A new listener is made per bind so the click reports the index this view currently
        // shows.
        colorViewHolder.root.setOnClickListener(new ItemClickListener(i));
    }
}
