/*
 * List adapter that shows the same sample text once per typeface, each row drawn in its own font.
 * Rows are inflated from item_font only when the list passes no view to recycle. getItem returns
 * the Typeface at that index, and item ids equal positions.
 */
package textstyle;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import beauty.camera.beautycamera.beautyplus.R;

import java.util.ArrayList;

public class FontListAdapter extends BaseAdapter {

    public ArrayList<Typeface> fonts;
    public LayoutInflater inflater;
    public TextView titleView;
    public final String text;


    public FontListAdapter(Context context, ArrayList<Typeface> fonts, String str) {
        this.fonts = fonts;
        this.text = str;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return fonts.size();
    }

    @Override
    public Object getItem(int i) {
        return fonts.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_font, null);
        }
        // The title view is looked up on every call, recycled rows included, and kept in a field
        // that only holds the row bound last.
        this.titleView = (TextView) view.findViewById(R.id.menu_item_title);
        this.titleView.setText(this.text);
        this.titleView.setTypeface(fonts.get(i));
        System.gc();
        return view;
    }
}
