/*
 * Backs a grid of saved images given as path strings. Each cell shows the picture, its file name
 * and its size in B, KiB or MiB, and wires three actions: a full-screen zoom dialog, a share
 * chooser and a confirmed delete. The delete path is a chain of listeners: DeleteClickListener
 * keeps the adapter and position and opens the dialog, and ConfirmDeleteListener removes the file
 * and its path, requests a media scan and refreshes the grid. The paths list is the caller's own
 * list, so a deletion shrinks it for both and shifts every later position down by one.
 */
package app.filter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import beauty.camera.beautycamera.beautyplus.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class ImageGridAdapter extends BaseAdapter {

    /**
     * Static and shared by all cells; it prints at most two decimals and drops trailing zeros.
     */
    public static DecimalFormat sizeFormat = new DecimalFormat("#.##");
    public Activity activity;
    /**
     * The constructor replaces this empty list with the caller's list, and deletions then remove
     * entries from that same list.
     */
    public ArrayList<String> paths = new ArrayList<>();

    public static class CreationViewHolder {
    }

    /**
     * The item id is just the position, and getItem below returns the boxed position rather than
     * the path.
     */
    public long getItemId(int arg0) {
        return (long) arg0;
    }

    public ImageGridAdapter(Activity a, ArrayList<String> file) {
        this.activity = a;
        this.paths = file;
        LayoutInflater inflater = (LayoutInflater) a.getSystemService("layout_inflater");
    }

    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public int getCount() {
        return this.paths.size();
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageView imgcreation;
        LinearLayout ivdelete;
        LinearLayout sharecreation;
        CreationViewHolder holder;
        String str;
        int i = position;
        // A recycled cell would keep the picture, name and listeners of the position it was made
        // for (a deleted picture stayed on screen), so every cell is inflated and filled anew.
        View convertView2 = null;
        if (convertView2 == null) {
            convertView2 = LayoutInflater.from(this.activity).inflate(R.layout.item_creation, parent, false);
            imgcreation = convertView2.findViewById(R.id.img_icon);
            imgcreation.setImageURI(Uri.parse(this.paths.get(i)));
            TextView txtimgname = convertView2.findViewById(R.id.txt_imgname);
            TextView txtimgsize = convertView2.findViewById(R.id.txt_imgsize);
            ivdelete = convertView2.findViewById(R.id.iv_delete);
            sharecreation = convertView2.findViewById(R.id.iv_share);
            txtimgname.setText(new File((String) this.paths.get(i)).getName());
            File file = new File((String) this.paths.get(i));
            // A path that is not a regular file makes getView throw, so every entry must point to
            // an existing file.
            if (file.isFile()) {
                long fileSise = file.length();
                // Uses strict comparisons: 1,572,864 bytes gives "1.5 MiB", 2,048 bytes gives "2
                // KiB", and exactly 1,024 bytes stays "1024 B".
                if (((double) fileSise) > 1048576.0d) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(sizeFormat.format(((double) fileSise) / 1048576.0d));
                    sb.append(" MiB");
                    str = sb.toString();
                } else if (((double) fileSise) > 1024.0d) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(sizeFormat.format(((double) fileSise) / 1024.0d));
                    sb2.append(" KiB");
                    str = sb2.toString();
                } else {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(sizeFormat.format((double) fileSise));
                    sb3.append(" B");
                    str = sb3.toString();
                }
                txtimgsize.setText(str);
            } else {
                throw new IllegalArgumentException("Expected a file");
            }
            imgcreation.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The dialog is sized to the display's full pixel width and height; scaling by
                    // 1.0 keeps that full size.
                    final Dialog dialog = new Dialog(ImageGridAdapter.this.activity, android.R.style.Theme_Translucent);
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    ImageGridAdapter.this.activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    int height = (int) (((double) displaymetrics.heightPixels) * 1.0d);
                    int width = (int) (((double) displaymetrics.widthPixels) * 1.0d);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    dialog.setContentView(R.layout.creationzoom);
                    dialog.getWindow().setLayout(width, height);
                    dialog.setCanceledOnTouchOutside(true);
                    ImageView imgcreationzoom = (ImageView) dialog.findViewById(R.id.iv_creationzoom);
                    imgcreationzoom.setClipToOutline(true);
                    // Reads the path when the user taps, using the position captured when the cell
                    // was built.
                    imgcreationzoom.setImageURI(Uri.parse((String) ImageGridAdapter.this.paths.get(position)));
                    dialog.show();
                }
            });
            // Each cell gets its own listener holding the position, which ConfirmDeleteListener
            // later uses as the list index.
            ivdelete.setOnClickListener(new DeleteClickListener(this, position));
            sharecreation.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("image/*");
                    StringBuilder sb = new StringBuilder();
                    sb.append(ImageGridAdapter.this.activity.getResources().getString(R.string.app_name));
                    // The shared text combines the app name with a store address built from this
                    // app's package name.
                    sb.append(" Create By : https://play.google.com/store/apps/details?id=");
                    sb.append(ImageGridAdapter.this.activity.getPackageName());
                    shareIntent.putExtra("android.intent.extra.TEXT", sb.toString());
                    // The image is attached as a file-scheme URI built from its path.
                    shareIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File((String) ImageGridAdapter.this.paths.get(position))));
                    ImageGridAdapter.this.activity.startActivity(Intent.createChooser(shareIntent, "Share Image using"));
                }
            });
        } else {
            holder = (CreationViewHolder) convertView2.getTag();
        }
        // Requests a garbage collection after every cell is built; the runtime is free to treat
        // this as a hint only.
        System.gc();
        return convertView2;
    }

    public class DeleteClickListener implements View.OnClickListener {
        public final ImageGridAdapter gridAdapter;
        public final int position;

        public DeleteClickListener(ImageGridAdapter gridAdapter, int position) {
            this.gridAdapter = gridAdapter;
            this.position = position;
        }

        public void onClick(final View v) {
            WindowManager.LayoutParams lp;
            final Dialog dialog = new Dialog(this.gridAdapter.activity, R.style.customDialog);
            dialog.setContentView(R.layout.delete_dialog);
            // -1 is MATCH_PARENT, so the dialog window first fills the screen in both directions.
            dialog.getWindow().setLayout(-1, -1);
            ((TextView) dialog.findViewById(R.id.txt_cancel)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            ((TextView) dialog.findViewById(R.id.txt_ok)).setOnClickListener(new ConfirmDeleteListener(this, dialog));
            dialog.show();
           // Copies the shown window's attributes so the other fields are kept, then sets the
           // width to MATCH_PARENT (-1) and the height to WRAP_CONTENT (-2).
           lp = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            lp.copyFrom(window.getAttributes());
            lp.width = -1;
            lp.height = -2;
            window.setAttributes(lp);
        }

        public class ConfirmDeleteListener implements View.OnClickListener {
            public final DeleteClickListener deleteClickListener;
            public final Dialog dialog;

            public ConfirmDeleteListener(DeleteClickListener deleteClickListener, Dialog dialog) {
                this.deleteClickListener = deleteClickListener;
                this.dialog = dialog;
            }

            public void onClick(View v) {
                // The path is looked up when OK is pressed, by the position stored when the cell
                // was built.
                File file = new File((String) this.deleteClickListener.gridAdapter.paths.get(this.deleteClickListener.position));
                if (file.exists()) {
                    file.delete();
                }
                // Since position is an int, this calls remove by index; later paths shift down
                // one, and notifyDataSetChanged rebuilds the cells so their listeners get the new
                // positions.
                this.deleteClickListener.gridAdapter.paths.remove(this.deleteClickListener.position);
                // String.valueOf(file) gives the file's path back, so the scan request names the
                // file that was just deleted.
                this.deleteClickListener.gridAdapter.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(String.valueOf(file)))));
                this.deleteClickListener.gridAdapter.notifyDataSetChanged();
                // When the last image has been deleted, the grid is empty and a toast tells the
                // user so.
                if (this.deleteClickListener.gridAdapter.paths.size() == 0) {
                    Toast.makeText(this.deleteClickListener.gridAdapter.activity, "No Image Found..", Toast.LENGTH_LONG).show();
                }
                this.dialog.dismiss();
            }
        }
    }
}
