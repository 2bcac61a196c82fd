/*
 * Hosts a photo editing screen: it decodes the image named by the intent's "imagePath" extra into
 * the shared static AppPaths.bitmap, shows it, and offers toolbar buttons that open a horizontal
 * effect list, a sticker grid, a separate text screen, and a save action. Text results come back
 * through onActivityResult as StickerView overlays added to mainFrame; the newest overlay takes
 * edit mode and is tracked by currentSticker. Each toolbar tap first calls editListener.update to
 * take the current sticker out of edit mode. Showing either the effect or the sticker panel hides
 * the other.
 */
package com.beltavex.name.accessories.Filter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import beauty.camera.beautycamera.beautyplus.R;

import com.beltavex.name.accessories.Filter.TextDemo_New.Act_TextEffect;
import com.zomato.photofilters.imageprocessors.Filter;

import androidx.appcompat.app.AppCompatActivity;

import app.filter.FilterAdapter;
import app.filter.ui.HideOverlayClickListener;
import app.filter.ui.ItemAdder;
import app.filter.ui.OverlayTouchListener;
import app.filter.ui.SaveAndShareListener;
import app.filter.ui.StickerItemClickListener;
import app.filter.ui.StickerOperationListener;

import textstyle.StickerView;

import stickers.StickerAdapter;

import app.sticker.StickerItem;

import common.AppPaths;

import z1.InterstitialHelper;

import java.util.ArrayList;

import app.imageeffect.SessionUtils;

public class FilterActivity extends AppCompatActivity implements View.OnClickListener, FilterAdapter.FilterListener {

    public ImageView displayImage;


    public LinearLayout stickerListLayout;
    public GridView stickerGrid;
    public static final int DEFAULT_MODE = 0;

    public FrameLayout mainFrame;
    /**
     * The overlay currently in edit mode, or null before any text sticker has been added.
     */
    public StickerView currentSticker;

    public ArrayList<Integer> stickerIds;
    public Integer selectedIndex;

    public RecyclerView effectList;
    public ArrayList<StickerItem> themeItems;
    public FilterAdapter themeAdapter;

    public CardView progressCard;

    /**
     * Every text sticker overlay added to mainFrame, in the order it was added.
     */
    public ArrayList<View> stickerViews = new ArrayList<View>();
    /**
     * Clears edit mode on the current sticker if there is one; onClick calls it at the start of
     * each toolbar action.
     */
    public FilterListener editListener = new FilterListener() {
        @Override
        public void update() {
            if (currentSticker != null) {
                currentSticker.setInEdit(false);
            }
        }
    };

    public boolean editing = false;

    public interface FilterListener {
        void update();
    }

    public Filter selectedFilter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_filter);



        // decodeFile returns null when the path is missing or cannot be decoded, and that null is
        // then stored in the shared field and shown.
        AppPaths.bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("imagePath"));
        ((ImageView) findViewById(R.id.iv_back_filter)).setOnClickListener(new HideOverlayClickListener(FilterActivity.this));


        mainFrame = findViewById(R.id.main_frm);
        // The touch listener and other helpers receive this activity and can reach its public
        // fields.
        mainFrame.setOnTouchListener(new OverlayTouchListener(FilterActivity.this));


        displayImage = findViewById(R.id.display_image);
        displayImage.setImageBitmap(AppPaths.bitmap);

        /**
         *  Create Sticker List View
         */

        stickerListLayout = findViewById(R.id.ll_stickerlist);
        stickerGrid = findViewById(R.id.hl_stickerlist);


        ((LinearLayout) findViewById(R.id.effect)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.text)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.stricker)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.save)).setOnClickListener(new SaveAndShareListener(this));

        /**
         * Create Image Effect List View
         */

        effectList = findViewById(R.id.rv_effect);
        // The effect list scrolls horizontally and is not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FilterActivity.this, LinearLayoutManager.HORIZONTAL, false);
        effectList.setLayoutManager(linearLayoutManager);

        //image set
        themeItems = new ArrayList<>();
        // Seventeen entries are built in total, sixteen through ItemAdder and one directly, all
        // with the same thumbnail.
        ItemAdder.addItem(R.drawable.theme_thumb, themeItems);
        ItemAdder.addItem(R.drawable.theme_thumb, themeItems);
        ItemAdder.addItem(R.drawable.theme_thumb, themeItems);
        ItemAdder.addItem(R.drawable.theme_thumb, themeItems);
        ItemAdder.addItem(R.drawable.theme_thumb, themeItems);
        ItemAdder.addItem(R.drawable.theme_thumb, themeItems);
        ItemAdder.addItem(R.drawable.theme_thumb, themeItems);
        ItemAdder.addItem(R.drawable.theme_thumb, themeItems);
        ItemAdder.addItem(R.drawable.theme_thumb, themeItems);
        ItemAdder.addItem(R.drawable.theme_thumb, themeItems);
        ItemAdder.addItem(R.drawable.theme_thumb, themeItems);
        ItemAdder.addItem(R.drawable.theme_thumb, themeItems);
        ItemAdder.addItem(R.drawable.theme_thumb, themeItems);
        ItemAdder.addItem(R.drawable.theme_thumb, themeItems);
        ItemAdder.addItem(R.drawable.theme_thumb, themeItems);
        ItemAdder.addItem(R.drawable.theme_thumb, themeItems);
        themeItems.add(new StickerItem(R.drawable.theme_thumb));

        // Passing this as the listener routes the adapter's filter callbacks back to this
        // activity.
        themeAdapter = new FilterAdapter(FilterActivity.this, themeItems, this);
        progressCard = findViewById(R.id.llProgress);


        // set image effect adapter in filter activity
        effectList.setAdapter(themeAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on the first start.
        InterstitialHelper.register(this);
    }



    /**
     * Add Sticker to the image
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Request 200 is the text screen started from onClick. Its result bitmap is read from the
        // static Act_TextEffect.bmp, not from the intent.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            // The new sticker fills the frame, since -1 is MATCH_PARENT for both width and height.
            StickerView factory = new StickerView(FilterActivity.this);
            factory.setBitmap(Act_TextEffect.bmp);
            factory.setOperationListener(new StickerOperationListener(FilterActivity.this, factory));
            mainFrame.addView(factory, new FrameLayout.LayoutParams(-1, -1));
            stickerViews.add(factory);
            // The earlier sticker leaves edit mode before the new one takes it, so only the newest
            // one is in edit mode.
            if (currentSticker != null) {
                currentSticker.setInEdit(false);
            }
            currentSticker = factory;
            currentSticker.setInEdit(true);
        }

        // For requests 21 and 51 the result code is not checked; the view simply shows whatever
        // AppPaths.bitmap holds now.
        if (requestCode == 21) {
            displayImage.setImageBitmap(AppPaths.bitmap);
        }
        if (requestCode == 51) {
            displayImage.setImageBitmap(AppPaths.bitmap);
        }
    }

    @Override
    public void onBackPressed() {

        // Back first closes the sticker list and ends the session only when that list is hidden.
        // The effect list is not checked.
        if (stickerListLayout.getVisibility() == View.VISIBLE)
            stickerListLayout.setVisibility(View.GONE);
        else {
            // The session is released before finish so that it ends together with the screen.
            SessionUtils.release();
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles the sticker panel; opening it also hides the effect list.
            case R.id.stricker:

                editListener.update();
                if (stickerListLayout.getVisibility() == View.VISIBLE) {
                    stickerListLayout.setVisibility(View.GONE);
                } else {
                    stickerListLayout.setVisibility(View.VISIBLE);
                    effectList.setVisibility(View.GONE);
                }

                // The 29 sticker IDs, from e_29 down to e_1, and their adapter are rebuilt on
                // every tap, even when the tap hides the panel.
                stickerIds = new ArrayList<>();
                stickerIds.add(R.drawable.e_29);
                stickerIds.add(R.drawable.e_28);
                stickerIds.add(R.drawable.e_27);
                stickerIds.add(R.drawable.e_26);
                stickerIds.add(R.drawable.e_25);
                stickerIds.add(R.drawable.e_24);
                stickerIds.add(R.drawable.e_23);
                stickerIds.add(R.drawable.e_22);
                stickerIds.add(R.drawable.e_21);
                stickerIds.add(R.drawable.e_20);
                stickerIds.add(R.drawable.e_19);
                stickerIds.add(R.drawable.e_18);
                stickerIds.add(R.drawable.e_17);
                stickerIds.add(R.drawable.e_16);
                stickerIds.add(R.drawable.e_15);
                stickerIds.add(R.drawable.e_14);
                stickerIds.add(R.drawable.e_13);
                stickerIds.add(R.drawable.e_12);
                stickerIds.add(R.drawable.e_11);
                stickerIds.add(R.drawable.e_10);
                stickerIds.add(R.drawable.e_9);
                stickerIds.add(R.drawable.e_8);
                stickerIds.add(R.drawable.e_7);
                stickerIds.add(R.drawable.e_6);
                stickerIds.add(R.drawable.e_5);
                stickerIds.add(R.drawable.e_4);
                stickerIds.add(R.drawable.e_3);
                stickerIds.add(R.drawable.e_2);
                stickerIds.add(R.drawable.e_1);
                StickerAdapter stkadp = new StickerAdapter(FilterActivity.this, stickerIds);
                stickerGrid.setAdapter(stkadp);

                // Grid taps are handled by StickerItemClickListener, which receives this activity.
                stickerGrid.setOnItemClickListener(new StickerItemClickListener(FilterActivity.this));


                break;

            case R.id.text:

                editListener.update();
                // The sticker panel is hidden before the text screen opens; the effect list is
                // left as it is.
                stickerListLayout.setVisibility(View.GONE);
                // Request code 200 is the one that onActivityResult turns into a new sticker.
                startActivityForResult(new Intent(FilterActivity.this, Act_TextEffect.class), 200);

                break;

            case R.id.effect:
                editListener.update();
                // Mirrors the sticker toggle: opening the effect list hides the sticker panel.
                if (effectList.getVisibility() == View.VISIBLE) {
                    effectList.setVisibility(View.GONE);
                } else {
                    effectList.setVisibility(View.VISIBLE);
                    stickerListLayout.setVisibility(View.GONE);
                }
                break;
        }
    }



}
