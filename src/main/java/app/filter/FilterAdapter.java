/*
 * Shows a horizontal list of filter previews, one circular thumbnail per StickerItem, where the
 * adapter position decides both the label taken from filterNames and the FilterPack filter applied
 * to the item's drawable. Position 0 shows the decoded image as is, and positions 1 to 16 run
 * their filter on a mutable ARGB_8888 copy. The row at selectedPosition gets an accent border and
 * accent text, and every other row is reset to grey with no border. Each bind attaches a
 * FilterClickListener that carries this adapter and the position. That listener reaches the
 * activity through the listener field and moves the highlight by changing selectedPosition and
 * rebinding.
 */
package app.filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import beauty.camera.beautycamera.beautyplus.R;

import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import app.sticker.StickerItem;

public class FilterAdapter extends RecyclerView.Adapter {

    static{
        // Runs once when the class is initialised, so the native library is loaded before any bind
        // can reach processFilter.
        System.loadLibrary("NativeImageProcessor");
    }

    public Context context;
    public ArrayList<StickerItem> items;
    public FilterListener listener;
    /**
     * Holds whichever filter the most recent bind chose; it is shared across binds rather than
     * kept per row.
     */
    public Filter imageFilter;
    /**
     * Written from outside by FilterClickListener through the activity's themeAdapter; it starts
     * at 0, so the Original row is highlighted until a tap changes it.
     */
    public int selectedPosition;

    /**
     * Indexed by adapter position, so entry n must describe the filter chosen for case n in both
     * this switch and FilterClickListener's.
     */
    public String[] filterNames = {"Original", "Mess", "Struck", "Lime", "Whisper", "Amazon",
            "Adele", "Cruz", "Metro", "Audrey", "Rise", "Mars", "April",
            "Haan", "Old", "Clarendon", "StarLit"};

    /**
     * One-bind flag: case 0 sets it and the check after the switch clears it, so the next bind
     * starts from false again.
     */
    public boolean showOriginal = false;

    public FilterAdapter(Context context, ArrayList<StickerItem> items, FilterListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }
    /**
     * Declares no methods; FilterClickListener casts the object passed here to FilterActivity, so
     * only that activity can be given.
     */
    public interface FilterListener {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        FilterViewHolder holder2 = (FilterViewHolder) holder;

        final StickerItem item = items.get(position);
        // The drawable is decoded again on every bind, so scrolling a row back into view repeats
        // the decode and the filtering.
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                item.imageResId);

        icon.copy(Bitmap.Config.ARGB_8888, true);

        holder2.thumbnail.setImageBitmap(icon);
        // The case order must match FilterClickListener's switch, so the preview a user taps is
        // the filter that gets applied.
        switch (position) {
            case 0:
                showOriginal = true;
                holder2.nameView.setText(filterNames[0]);
                break;
            case 1:
                imageFilter = FilterPack.getBlueMessFilter(context);
                holder2.nameView.setText(filterNames[1]);
                break;
            case 2:
                imageFilter = FilterPack.getAweStruckVibeFilter(context);
                holder2.nameView.setText(filterNames[2]);
                break;
            case 3:
                imageFilter = FilterPack.getLimeStutterFilter(context);
                holder2.nameView.setText(filterNames[3]);
                break;
            case 4:
                imageFilter = FilterPack.getNightWhisperFilter(context);
                holder2.nameView.setText(filterNames[4]);
                break;
            case 5:
                imageFilter = FilterPack.getAmazonFilter(context);
                holder2.nameView.setText(filterNames[5]);
                break;
            case 6:
                imageFilter = FilterPack.getAdeleFilter(context);
                holder2.nameView.setText(filterNames[6]);
                break;
            case 7:
                imageFilter = FilterPack.getCruzFilter(context);
                holder2.nameView.setText(filterNames[7]);
                break;
            case 8:
                imageFilter = FilterPack.getMetropolis(context);
                holder2.nameView.setText(filterNames[8]);
                break;
            case 9:
                imageFilter = FilterPack.getAudreyFilter(context);
                holder2.nameView.setText(filterNames[9]);
                break;
            case 10:
                imageFilter = FilterPack.getRiseFilter(context);
                holder2.nameView.setText(filterNames[10]);
                break;
            case 11:
                imageFilter = FilterPack.getMarsFilter(context);
                holder2.nameView.setText(filterNames[11]);
                break;
            case 12:
                imageFilter = FilterPack.getAprilFilter(context);
                holder2.nameView.setText(filterNames[12]);
                break;
            case 13:
                imageFilter = FilterPack.getHaanFilter(context);
                holder2.nameView.setText(filterNames[13]);
                break;
            case 14:
                imageFilter = FilterPack.getOldManFilter(context);
                holder2.nameView.setText(filterNames[14]);
                break;
            case 15:
                imageFilter = FilterPack.getClarendon(context);
                holder2.nameView.setText(filterNames[15]);
                break;
            case 16:
                imageFilter = FilterPack.getStarLitFilter(context);
                holder2.nameView.setText(filterNames[16]);
                break;
            default:
                break;
        }
        // Example: binding position 0 sets the flag, shows the plain icon and clears it, so a
        // following bind of position 3 takes the else branch and shows the Lime filter output.
        if (showOriginal == true) {
            holder2.thumbnail.setImageBitmap(icon);
            showOriginal = false;
        } else {
            // filters work on a mutable copy
            Bitmap newbmp = icon.copy(Bitmap.Config.ARGB_8888, true);
            holder2.thumbnail.setImageBitmap(imageFilter.processFilter(newbmp));
        }
        // Because rows are recycled, both branches set the border and text colour explicitly;
        // otherwise a reused row could keep the highlight from another position.
        if (position == selectedPosition) {
            holder2.thumbnail.setBorderColor(context.getResources().getColor(R.color.colorAccent));
            holder2.thumbnail.setBorderWidth(4);
            holder2.nameView.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            // Only the unselected branch clears the container background; the selected branch
            // leaves it as it is.
            holder2.container.setBackgroundResource(0);
            holder2.thumbnail.setBorderWidth(0);
            holder2.nameView.setTextColor(context.getResources().getColor(R.color.grey));
        }
        // A new listener is created on each bind so it holds the position this row is now showing.
        holder2.itemView.setOnClickListener(new FilterClickListener(

                this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
        return new FilterViewHolder(v);
    }

    /**
     * Looks up the three child views once per inflated row so that binds can reuse them.
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView thumbnail;
        public TextView nameView;
        public LinearLayout container;

        public FilterViewHolder(View itemView) {
            super(itemView);
            thumbnail = (CircleImageView) itemView.findViewById(R.id.img_theme);
            nameView = (TextView) itemView.findViewById(R.id.txt_name);
            container = (LinearLayout) itemView.findViewById(R.id.layLinear);
        }
    }
}
