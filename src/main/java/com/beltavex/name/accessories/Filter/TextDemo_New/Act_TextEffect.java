/*
 * Drives a single-screen text styler. onCreate wires most buttons and option tabs in activity_text
 * to this activity as the click listener, loads asset fonts into a spinner, and hands the opacity,
 * shadow and size seek bars to listener objects that each receive this activity. onClick then
 * dispatches on the clicked view id. It changes tabtxt's typeface style, paint flags, gravity,
 * paint shader, text color or shadow color, or toggles which option panel is shown. Public fields
 * hold the shared state: the mode strings colorMode, shaderMode and shadowMode choose between
 * acting on tabtxt directly and calling the text-rebuilding helpers, and resetSelection refreshes
 * the selection bounds before color and shader changes. onCreate must finish before any click
 * arrives, since every handler dereferences the views it stores.
 */
package com.beltavex.name.accessories.Filter.TextDemo_New;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;

import beauty.camera.beautycamera.beautyplus.R;

import androidx.appcompat.app.AppCompatActivity;

import yuku.ambilwarna.AmbilWarnaDialog;

import textstyle.BackClickListener;
import textstyle.FontListAdapter;
import textstyle.FontLoader;
import textstyle.FontSelectListener;
import textstyle.GradientFactory;
import textstyle.TextColorSeekListener;
import textstyle.ShadowSeekListener;
import textstyle.TextSizeSeekListener;

import java.util.ArrayList;
import java.util.Random;

/**
 * This screen edits one EditText (tabtxt) inside textFrame. Its controls set font, style,
 * alignment, color, shader, shadow, size and opacity. On save, the frame is rendered to the static
 * bmp and the screen finishes with RESULT_OK.
 */
public class Act_TextEffect extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static so the launching screen can read the rendered text after this activity finishes with
     * RESULT_OK. It holds the trimmed capture of textFrame from the last successful save, and it
     * becomes null if that capture contained no pixel with nonzero alpha.
     */
    public static Bitmap bmp = null;
    /**
     * While this equals "textclr", swatch and picker colors go straight to tabtxt.setTextColor.
     * Any other value sends them through applyShaderByName("null") and applyTextColor instead. It
     * starts as "textclr" and is compared by calling equals on it, so it must never be set to
     * null.
     */
    public String colorMode = "textclr";
    /**
     * Color swatch panel. The la_color tab toggles it, and the shader, shadow and size tabs hide
     * it before opening their own panel.
     */
    public RelativeLayout colorPanel;
    public FrameLayout textFrame;
    /**
     * Height of tabtxt in pixels, read together with w on each press of the gradient button and
     * passed to GradientFactory as the gradient's extent. It is 0 if the EditText has not been
     * laid out yet.
     */
    public int h;
    public boolean isActive = true;
    /**
     * Opacity slider. Every applied color sets it to 255, so the slider is reset along with the
     * new color. Its range comes from the layout, since no setMax call is made for it here.
     */
    public SeekBar opacitySeek;
    /**
     * Container of the opacity slider. It is shown and hidden together with the size panel, never
     * by its own tab.
     */
    public RelativeLayout opacityl;
    /**
     * Ordered selection bounds written by resetSelection, with start not above end and both at
     * least 0. They default to the whole text, 0 to length, when tabtxt has no focus.
     */
    public int selectionEnd = 0;
    public int selectionStart = 0;
    /**
     * Shadow slider. It starts at progress 1 and reports changes to ShadowSeekListener, which
     * receives this activity.
     */
    public SeekBar shadowSeek;
    /**
     * Every texture button checks this. With "textshader" the BitmapShader goes on tabtxt's paint
     * and covers the whole text. With any other value, the drawable's name is passed to
     * applyShaderByName instead.
     */
    public String shaderMode = "textshader";
    /**
     * Only when this equals "textshadow" does the shadow picker seed itself from tabtxt's current
     * shadow color and write the picked color back with setShadowLayer.
     */
    public String shadowMode = "textshadow";
    public RelativeLayout shadowrel;
    /**
     * Size panel. The la_size tab toggles it and shows or hides opacityl along with it.
     */
    public RelativeLayout sizel;
    /**
     * Text size slider, limited to 0..70 in onCreate and starting at 30.
     */
    public SeekBar sizeseek;
    /**
     * Shader panel, toggled by the la_shader tab and hidden by the other tabs.
     */
    public LinearLayout tabl;
    /**
     * The EditText that every handler edits. Its paint, typeface, paint flags and shadow layer
     * hold all the styling, so rendering the frame that contains it carries every effect into the
     * saved bitmap.
     */
    public EditText tabtxt;
    /**
     * Picks one of three gradient kinds on each press of the gradient button.
     */
    public Random random = new Random();
    /**
     * Initial color offered by the shadow picker. In "textshadow" mode it is refreshed from tabtxt
     * before the dialog opens and updated whenever a picked color is applied. Otherwise the dialog
     * starts from whatever value was stored last.
     */
    public int shadowClr = -16777216;
    /**
     * Typefaces in load order. The spinner adapter is built over this list, so a spinner position
     * is an index into it.
     */
    public ArrayList<Typeface> lstFont;
    public Spinner fontSpinner;
    public FontListAdapter dataAdapter;
    /**
     * Recreated on every gradient press with the current width and height of tabtxt, so a view
     * whose size has changed gets a gradient sized to match.
     */
    public GradientFactory gradientHelper;
    /**
     * Last gradient shader generated. It is installed on tabtxt's paint right after it is created.
     */
    public Shader mShader;


    /**
     * Binds every control once. Later handlers rely on the fields assigned here, so no click or
     * seek callback can work before this has completed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below; otherwise each lookup
        // returns null and the listener calls fail.
        setContentView(R.layout.activity_text);
        // Looked up first because the listeners and helpers set up below all end up acting on this
        // view.
        tabtxt = findViewById(R.id.texteffect_tabtxt_demo);

        ((Button) findViewById(R.id.g1)).setOnClickListener(this);
        ((Button) findViewById(R.id.g2)).setOnClickListener(this);
        ((Button) findViewById(R.id.g3)).setOnClickListener(this);
        ((Button) findViewById(R.id.bold)).setOnClickListener(this);
        ((Button) findViewById(com.karumi.dexter.R.id.italic)).setOnClickListener(this);
        ((Button) findViewById(R.id.underline)).setOnClickListener(this);
        ((Button) findViewById(R.id.strike)).setOnClickListener(this);

        // The opacity slider is assigned to a field before its listener is attached.
        // TextColorSeekListener is given this activity, whose state is reachable through public
        // fields.
        opacitySeek = findViewById(R.id.opacity_seek);
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new BackClickListener(this));
        opacitySeek.setOnSeekBarChangeListener(new TextColorSeekListener(this));

        ((LinearLayout) findViewById(R.id.la_size)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.la_color)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.la_shader)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.la_shadow)).setOnClickListener(this);


        // Option panels are looked up once here; onClick afterwards only changes their visibility.
        sizel = findViewById(R.id.top_option);
        shadowrel = findViewById(R.id.shadow_rel);
        colorPanel = findViewById(R.id.color_rel);
        opacityl = findViewById(R.id.opacity_rel);
        tabl = findViewById(R.id.shader_rel);
        // The frame that save renders. It must have a nonzero width and height by the time save is
        // pressed, because captureTrimmedBitmap allocates a bitmap of exactly its size.
        textFrame = findViewById(R.id.FLText);
        // Filled completely before the adapter is created, so the spinner is built over the full
        // font list.
        lstFont = new ArrayList<>();
        // Load order fixes spinner order, with f1 requested first and f18 last. FontLoader
        // receives this activity as the context for reading assets.
        FontLoader.addTypefaceFromAsset(this, "font/f1.TTF", lstFont);
        FontLoader.addTypefaceFromAsset(this, "font/f2.TTF", lstFont);
        FontLoader.addTypefaceFromAsset(this, "font/f3.ttf", lstFont);
        FontLoader.addTypefaceFromAsset(this, "font/f4.ttf", lstFont);
        FontLoader.addTypefaceFromAsset(this, "font/f5.ttf", lstFont);
        FontLoader.addTypefaceFromAsset(this, "font/f6.TTF", lstFont);
        FontLoader.addTypefaceFromAsset(this, "font/f7.TTF", lstFont);
        FontLoader.addTypefaceFromAsset(this, "font/f8.TTF", lstFont);
        FontLoader.addTypefaceFromAsset(this, "font/f9.TTF", lstFont);
        FontLoader.addTypefaceFromAsset(this, "font/f10.TTF", lstFont);
        FontLoader.addTypefaceFromAsset(this, "font/f11.ttf", lstFont);
        FontLoader.addTypefaceFromAsset(this, "font/f12.TTF", lstFont);
        FontLoader.addTypefaceFromAsset(this, "font/f13.ttf", lstFont);
        FontLoader.addTypefaceFromAsset(this, "font/f14.TTF", lstFont);
        FontLoader.addTypefaceFromAsset(this, "font/f15.TTF", lstFont);
        FontLoader.addTypefaceFromAsset(this, "font/f16.ttf", lstFont);
        FontLoader.addTypefaceFromAsset(this, "font/f17.TTF", lstFont);
        // The last font is created directly from the application context's assets rather than
        // through FontLoader. Typeface.createFromAsset throws if the asset is missing, which would
        // abort onCreate.
        lstFont.add(Typeface.createFromAsset(getApplicationContext().getAssets(), "font/f18.TTF"));
        // Spinner for choosing a font; each item comes from lstFont through dataAdapter.
        fontSpinner = findViewById(R.id.spinnerFont);
        dataAdapter = new FontListAdapter(this, lstFont, "Font");
        ((Button) findViewById(R.id.gradiend_color)).setOnClickListener(this);
        // The adapter is set before the selection listener, and FontSelectListener receives this
        // activity as its context.
        fontSpinner.setAdapter(dataAdapter);
        fontSpinner.setOnItemSelectedListener(new FontSelectListener(this));


        ((Button) findViewById(R.id.sh)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh1)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh2)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh3)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh4)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh5)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh6)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh7)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh8)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh9)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh10)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh11)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh12)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh13)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh14)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh15)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh16)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh17)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh18)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh19)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh20)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh21)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh22)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh23)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh24)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh25)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh26)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh27)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh28)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh29)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh30)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh31)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh32)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh33)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh34)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh35)).setOnClickListener(this);
        ((Button) findViewById(R.id.sh36)).setOnClickListener(this);


        ((Button) findViewById(R.id.sd_color)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.ivSave)).setOnClickListener(this);

        // Shadow slider lookup; its listener is attached only after the starting progress is set.
        shadowSeek = findViewById(R.id.shadow_seekBar);
        // Progress is set before the listener is attached, so the initial value 1 does not reach
        // ShadowSeekListener.
        shadowSeek.setProgress(1);
        shadowSeek.setOnSeekBarChangeListener(new ShadowSeekListener(this));

        sizeseek = findViewById(R.id.size_seek);
        // Max is set before progress because SeekBar clamps progress to its current max. With the
        // order reversed, a smaller max from the layout could clip the starting value.
        sizeseek.setMax(70);
        sizeseek.setProgress(30);
        // Attached last, so the starting value 30 is not reported as a change.
        sizeseek.setOnSeekBarChangeListener(new TextSizeSeekListener(this));

    }

    /**
     * A single listener serves all buttons. The outer switch handles style, alignment, shader,
     * panel, save and shadow ids, and each of those cases returns. Ids it doesn't list fall into
     * the inner switch of color swatches, and anything else is ignored.
     */
    @Override
    public void onClick(View v) {
        // Holds the bitmap shader for whichever texture case runs. Each case decodes its drawable
        // before checking shaderMode.
        BitmapShader shader;
        // Read once; both switches compare it against R.id constants.
        int i = v.getId();
        switch (i) {
            case R.id.bold:
                // Bold toggle on the Typeface style bits: 0 normal, 1 bold, 2 italic, 3 both. When
                // the style is exactly bold, the face is recreated with style 0, which drops bold.
                if (tabtxt.getTypeface().getStyle() == 1) {
                    EditText editText = tabtxt;
                    editText.setTypeface(Typeface.create(editText.getTypeface(), 0), 0);
                } else if (tabtxt.getTypeface().getStyle() == 3) {
                    EditText editText2 = tabtxt;
                    editText2.setTypeface(Typeface.create(editText2.getTypeface(), 0), 0);
                    EditText editText3 = tabtxt;
                    editText3.setTypeface(editText3.getTypeface(), tabtxt.getTypeface().getStyle() | 2);
                } else {
                    EditText editText4 = tabtxt;
                    editText4.setTypeface(editText4.getTypeface(), tabtxt.getTypeface().getStyle() | 1);
                }
                // Bold glyphs change the text width, so the view is redrawn and its layout
                // measured again.
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            // resetSelection runs first so the selection bounds are current before any color is
            // applied. In "textclr" mode, an AmbilWarnaDialog opens seeded with tabtxt's current
            // text color.
            case R.id.colorpicker:
                resetSelection();
                if (colorMode.equals("textclr")) {
                    int intclr = tabtxt.getCurrentTextColor();
                    // The listener is an inner class, so it reads colorMode, tabtxt and
                    // opacitySeek when the user confirms, not when the dialog opens.
                    AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this, intclr, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                        @Override
                        public void onOk(AmbilWarnaDialog dialog, int color) {
                            // colorMode is read again at confirm time because the dialog is
                            // asynchronous and the field may have changed while it was open.
                            if (colorMode.equals("textclr")) {

                                tabtxt.postInvalidate();
                                tabtxt.requestLayout();
                                // The picked int is applied unchanged as the text color.
                                tabtxt.setTextColor(color);
                            } else {

                                // The literal "null" tells applyShaderByName to decode no
                                // drawable; applyTextColor then receives the picked color.
                                applyShaderByName("null");
                                applyTextColor(color);
                            }
                            // Any confirmed color resets the opacity slider to 255, whichever
                            // branch ran.
                            opacitySeek.setProgress(255);
                        }

                        @Override
                        public void onCancel(AmbilWarnaDialog dialog) {
                        }
                    });
                    // show returns at once. The color arrives later through onOk, and onCancel
                    // leaves everything unchanged.
                    colorPickerDialog.show();
                    return;
                } else if (!tabtxt.getTag().equals("text_tv") && !tabtxt.getTag().equals("text_tv1") && !tabtxt.getTag().equals("text_tv2") && !tabtxt.getTag().equals("text_tv3")) {
                    tabtxt.getTag().equals("text_tv4");
                }
                throw new NullPointerException();
            // Gradient button. The gradient is sized from tabtxt's current laid-out width and
            // height.
            case R.id.gradiend_color:
                // Stored in the fields w and h before being passed to the factory.
                this.w = tabtxt.getWidth();
                this.h = tabtxt.getHeight();
                // A new factory is built on every press, from this activity and a Point of (w, h).
                gradientHelper = new GradientFactory(this, new Point(this.w, this.h));
                // nextInt(3) returns 0, 1 or 2. 0 gives the linear gradient, 1 the radial and
                // 2 the sweep, each with equal chance.
                int pick = random.nextInt(3);
                if (pick != 0) {
                    mShader = pick != 1 ? gradientHelper.createSweepGradient() : gradientHelper.createRadialGradient();
                } else {
                    mShader = gradientHelper.createLinearGradient();
                }
                // Layer type 1 is View.LAYER_TYPE_SOFTWARE, so the view draws in software while a
                // shader sits on its text paint.
                tabtxt.setLayerType(1, null);
                // The shader goes on the paint rather than into text spans, so it covers every
                // character of the text.
                tabtxt.getPaint().setShader(mShader);
                return;
            case R.id.g1:
                // Gravity 3 is Gravity.LEFT. No vertical gravity bits are passed.
                tabtxt.setGravity(3);
                return;
            case R.id.g2:
                // Gravity 1 is Gravity.CENTER_HORIZONTAL.
                tabtxt.setGravity(1);
                return;
            case R.id.g3:
                // Gravity 5 is Gravity.RIGHT.
                tabtxt.setGravity(5);
                return;
            // Italic toggle, mirroring the bold toggle but using bit 2. The case constant comes
            // from the same R class that was used when registering the button in onCreate.
            case com.karumi.dexter.R.id.italic:
                if (tabtxt.getTypeface().getStyle() != 2) {
                    // Bold italic (3): the face is rebuilt as normal, then bold (1) is ORed back
                    // in, leaving bold only.
                    if (tabtxt.getTypeface().getStyle() == 3) {
                        EditText editText5 = tabtxt;
                        editText5.setTypeface(Typeface.create(editText5.getTypeface(), 0), 0);
                        EditText editText6 = tabtxt;
                        editText6.setTypeface(editText6.getTypeface(), tabtxt.getTypeface().getStyle() | 1);
                        return;
                    }
                    // Normal or bold: 2 is ORed in. For example, bold 1 | 2 = 3 gives bold italic.
                    EditText editText7 = tabtxt;
                    editText7.setTypeface(editText7.getTypeface(), tabtxt.getTypeface().getStyle() | 2);
                    return;
                }
                // Exactly italic (2): the face is recreated with style 0, which clears italic.
                EditText editText8 = tabtxt;
                editText8.setTypeface(Typeface.create(editText8.getTypeface(), 0), 0);
                return;
            // Save. Clearing focus and composing text first keeps the cursor and the input
            // method's composing underline out of the captured image.
            case R.id.ivSave:
                tabtxt.clearFocus();
                tabtxt.clearComposingText();
                // Empty text shows an inline error on the field and keeps the screen open; nothing
                // is captured and no result is set.
                if (tabtxt.getText().toString().isEmpty()) {
                    tabtxt.setError("Please Enter Text");
                    return;
                } else {
                    // The whole frame is captured, not just the EditText. Anything drawn in it is
                    // included and then trimmed to its visible bounds.
                    bmp = captureTrimmedBitmap(textFrame);
                    // The result code is set before finish, since finish is what delivers it to
                    // the caller.
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
            // Color tab. The other three panels and the opacity container are hidden first, then
            // the color panel flips between VISIBLE and GONE, so pressing the same tab twice
            // closes it.
            case R.id.la_color:
                sizel.setVisibility(View.GONE);
                opacityl.setVisibility(View.GONE);
                tabl.setVisibility(View.GONE);
                shadowrel.setVisibility(View.GONE);
                if (this.colorPanel.getVisibility() != View.VISIBLE) {
                    this.colorPanel.setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.colorPanel.setVisibility(View.GONE);
                    return;
                }
            // Shader tab, using the same toggle pattern. Opening it closes the color, shadow, size
            // and opacity panels.
            case R.id.la_shader:
                opacityl.setVisibility(View.GONE);
                sizel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                shadowrel.setVisibility(View.GONE);
                if (this.tabl.getVisibility() != View.VISIBLE) {
                    this.tabl.setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.tabl.setVisibility(View.GONE);
                    return;
                }
            // Shadow tab, using the same toggle pattern for the shadow panel.
            case R.id.la_shadow:
                opacityl.setVisibility(View.GONE);
                sizel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                tabl.setVisibility(View.GONE);
                if (this.shadowrel.getVisibility() != View.VISIBLE) {
                    this.shadowrel.setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.shadowrel.setVisibility(View.GONE);
                    return;
                }
            // Size tab. opacityl is forced visible up front. Then, if sizel was hidden, both it
            // and opacityl are shown; if sizel was open, both are hidden. For example, pressing
            // while sizel is VISIBLE ends with both GONE.
            case R.id.la_size:
                colorPanel.setVisibility(View.GONE);
                opacityl.setVisibility(View.VISIBLE);
                tabl.setVisibility(View.GONE);
                shadowrel.setVisibility(View.GONE);
                if (this.sizel.getVisibility() != View.VISIBLE) {
                    this.sizel.setVisibility(View.VISIBLE);
                    opacityl.setVisibility(View.VISIBLE);
                    return;
                }
                this.sizel.setVisibility(View.GONE);
                opacityl.setVisibility(View.GONE);
                return;
            // Shadow color. In "textshadow" mode the dialog starts from tabtxt's current shadow
            // color; otherwise it starts from the stored shadowClr.
            case R.id.sd_color:
                if (this.shadowMode.equals("textshadow")) {
                    this.shadowClr = this.tabtxt.getShadowColor();
                }
                // The dialog is asynchronous. onOk runs later and reads shadowMode again at that
                // moment.
                AmbilWarnaDialog colorPickerDialog2 = new AmbilWarnaDialog(this, this.shadowClr, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog2, int color) {
                        // The selection bounds are refreshed before the shadow changes, and this
                        // call can also hide the soft keyboard.
                        resetSelection();
                        if (shadowMode.equals("textshadow")) {
                            EditText editText = tabtxt;
                            // Radius and offsets are read back from tabtxt, so only the shadow
                            // color changes.
                            editText.setShadowLayer(editText.getShadowRadius(), tabtxt.getShadowDx(), tabtxt.getShadowDy(), color);
                            // Remembered so the next time the dialog opens it starts from this
                            // color.
                            shadowClr = color;
                        }
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog2) {
                    }
                });
                colorPickerDialog2.show();
                return;
            // No-texture button. In "textshader" mode the paint shader is removed; otherwise the
            // "null" sentinel goes to applyShaderByName.
            case R.id.sh:
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("null");
                    return;
                }
                // Kept on a software layer, the same as the texture and gradient cases set.
                tabtxt.setLayerType(1, null);
                // Passing null removes the shader, so the text color is drawn again.
                tabtxt.getPaint().setShader((Shader) null);
                // Redraw and re-layout so the change shows at once.
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            // Pattern used by every texture case: decode the drawable with the matching name, and
            // wrap it in a BitmapShader that mirrors the image at each edge on both axes. Then
            // refresh the selection, and either set the shader on tabtxt's paint or, outside
            // "textshader" mode, pass the name to applyShaderByName.
            case R.id.sh1:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh1), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    // This string must match the drawable's resource name, because
                    // applyShaderByName resolves it with getIdentifier. Adding a texture means
                    // keeping the view id, the drawable and this name in step.
                    applyShaderByName("sh1");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            // The cases appear in string order of their ids, so sh10 follows sh1 and sh2 follows
            // sh19. The order has no effect on behavior, since every case returns.
            case R.id.sh10:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh10), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh10");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh11:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh11), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh11");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh12:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh12), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh12");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh13:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh13), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh13");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh14:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh14), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh14");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh15:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh15), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh15");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh16:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh16), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh16");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh17:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh17), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh17");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh18:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh18), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh18");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh19:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh19), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh19");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            // sh2 uses the same flow as sh1, with drawable sh2 and the name "sh2".
            case R.id.sh2:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh2), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh2");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh20:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh20), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh20");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh21:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh21), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh21");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh22:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh22), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh22");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh23:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh23), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh23");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh24:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh24), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh24");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh25:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh25), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh25");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh26:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh26), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh26");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh27:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh27), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh27");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh28:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh28), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh28");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh29:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh29), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh29");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh3:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh3), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh3");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh30:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh30), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh30");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh31:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh31), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh31");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh32:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh32), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh32");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh33:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh33), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh33");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh34:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh34), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh34");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh35:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh35), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh35");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            // sh36 is the last texture. A new one needs a listener in onCreate, a drawable
            // resource and a case following this pattern.
            case R.id.sh36:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh36), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh36");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh4:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh4), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh4");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh5:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh5), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh5");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh6:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh6), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh6");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh7:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh7), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh7");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh8:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh8), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh8");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            case R.id.sh9:
                shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.sh9), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                resetSelection();
                if (!shaderMode.equals("textshader")) {
                    applyShaderByName("sh9");
                    return;
                }
                tabtxt.setLayerType(1, null);
                tabtxt.getPaint().setShader(shader);
                tabtxt.invalidate();
                tabtxt.requestLayout();
                return;
            // Strike-through toggle on paint flag 16, Paint.STRIKE_THRU_TEXT_FLAG. If the bit is
            // absent, it is ORed in.
            case R.id.strike:
                if ((tabtxt.getPaintFlags() & 16) != 16) {
                    EditText editText9 = tabtxt;
                    editText9.setPaintFlags(editText9.getPaintFlags() | 16);
                    return;
                }
                EditText editText10 = tabtxt;
                // -17 is ~16, which clears only that bit. For example, flags 17 become 1, and
                // every other bit is kept.
                editText10.setPaintFlags(editText10.getPaintFlags() & -17);
                return;
            // Underline toggle on paint flag 8, Paint.UNDERLINE_TEXT_FLAG, using the same scheme
            // as strike-through.
            case R.id.underline:
                if ((tabtxt.getPaintFlags() & 8) != 8) {
                    EditText editText11 = tabtxt;
                    editText11.setPaintFlags(editText11.getPaintFlags() | 8);
                    return;
                }
                EditText editText12 = tabtxt;
                // -9 is ~8. For example, flags 9 become 1.
                editText12.setPaintFlags(editText12.getPaintFlags() & -9);
                return;
            default:
                // Color swatches, reached only for ids that the outer switch does not list.
                switch (i) {
                    // Swatch pattern: refresh the selection and reset opacity to 255. Then, in
                    // "textclr" mode, remove any paint shader before setting the color, because a
                    // paint with a shader draws from the shader rather than from the text color.
                    case R.id.c1:
                        resetSelection();
                        opacitySeek.setProgress(255);
                        if (colorMode.equals("textclr")) {
                            tabtxt.getPaint().setShader((Shader) null);
                            tabtxt.postInvalidate();
                            tabtxt.requestLayout();
                            // The same literal appears in both branches of each swatch, so the two
                            // must be changed together.
                            tabtxt.setTextColor(-65536);
                            return;
                        } else {
                            applyShaderByName("null");
                            applyTextColor(-65536);
                            return;
                        }
                    // Same flow as c1; only the color literal differs.
                    case R.id.c11:
                        resetSelection();
                        opacitySeek.setProgress(255);
                        if (colorMode.equals("textclr")) {
                            tabtxt.getPaint().setShader((Shader) null);
                            tabtxt.postInvalidate();
                            tabtxt.requestLayout();
                            tabtxt.setTextColor(-1702802);
                            return;
                        } else {
                            applyShaderByName("null");
                            applyTextColor(-1702802);
                            return;
                        }
                    case R.id.c12:
                        resetSelection();
                        opacitySeek.setProgress(255);
                        if (colorMode.equals("textclr")) {
                            tabtxt.getPaint().setShader((Shader) null);
                            tabtxt.postInvalidate();
                            tabtxt.requestLayout();
                            tabtxt.setTextColor(-223198);
                            return;
                        } else {
                            applyShaderByName("null");
                            applyTextColor(-223198);
                            return;
                        }
                    case R.id.c13:
                        resetSelection();
                        opacitySeek.setProgress(255);
                        if (colorMode.equals("textclr")) {
                            tabtxt.getPaint().setShader((Shader) null);
                            tabtxt.postInvalidate();
                            tabtxt.requestLayout();
                            tabtxt.setTextColor(-5366888);
                            return;
                        } else {
                            applyShaderByName("null");
                            applyTextColor(-5366888);
                            return;
                        }
                    case R.id.c14:
                        resetSelection();
                        opacitySeek.setProgress(255);
                        if (colorMode.equals("textclr")) {
                            tabtxt.getPaint().setShader((Shader) null);
                            tabtxt.postInvalidate();
                            tabtxt.requestLayout();
                            tabtxt.setTextColor(-16238219);
                            return;
                        } else {
                            applyShaderByName("null");
                            applyTextColor(-16238219);
                            return;
                        }
                    case R.id.c2:
                        resetSelection();
                        opacitySeek.setProgress(255);
                        if (colorMode.equals("textclr")) {
                            tabtxt.getPaint().setShader((Shader) null);
                            tabtxt.postInvalidate();
                            tabtxt.requestLayout();
                            tabtxt.setTextColor(-16711936);
                            return;
                        } else {
                            applyShaderByName("null");
                            applyTextColor(-16711936);
                            return;
                        }
                    case R.id.c3:
                        resetSelection();
                        opacitySeek.setProgress(255);
                        if (colorMode.equals("textclr")) {
                            tabtxt.getPaint().setShader((Shader) null);
                            tabtxt.postInvalidate();
                            tabtxt.requestLayout();
                            tabtxt.setTextColor(-16776961);
                            return;
                        } else {
                            applyShaderByName("null");
                            applyTextColor(-16776961);
                            return;
                        }
                    case R.id.c4:
                        resetSelection();
                        opacitySeek.setProgress(255);
                        if (colorMode.equals("textclr")) {
                            tabtxt.getPaint().setShader((Shader) null);
                            tabtxt.postInvalidate();
                            tabtxt.requestLayout();
                            tabtxt.setTextColor(-256);
                            return;
                        } else {
                            applyShaderByName("null");
                            applyTextColor(-256);
                            return;
                        }
                    case R.id.c5:
                        resetSelection();
                        opacitySeek.setProgress(255);
                        if (colorMode.equals("textclr")) {
                            tabtxt.getPaint().setShader((Shader) null);
                            tabtxt.postInvalidate();
                            tabtxt.requestLayout();
                            tabtxt.setTextColor(-1);
                            return;
                        } else {
                            applyShaderByName("null");
                            applyTextColor(-1);
                            return;
                        }
                    case R.id.c6:
                        resetSelection();
                        opacitySeek.setProgress(255);
                        if (colorMode.equals("textclr")) {
                            tabtxt.getPaint().setShader((Shader) null);
                            tabtxt.postInvalidate();
                            tabtxt.requestLayout();
                            tabtxt.setTextColor(-16777216);
                            return;
                        } else {
                            applyShaderByName("null");
                            applyTextColor(-16777216);
                            return;
                        }
                    // Any other id does nothing.
                    default:
                        return;
                }
        }
    }

    /**
     * Sets selectionStart and selectionEnd to the range to style. By default this is the whole
     * text. While tabtxt has focus, it is the current selection ordered low to high and clamped at
     * 0, since getSelectionStart returns -1 when there is no selection. For example, a selection
     * dragged backwards from 7 to 3 gives 3..7. The cursor is hidden on every call.
     */
    public void resetSelection() {
        selectionStart = 0;
        selectionEnd = tabtxt.getText().length();
        tabtxt.setCursorVisible(false);
        if (tabtxt.isFocused()) {
            int selStart = tabtxt.getSelectionStart();
            int selEnd = tabtxt.getSelectionEnd();
            // min and max order a backwards selection, and the outer max turns -1 into 0.
            selectionStart = Math.max(0, Math.min(selStart, selEnd));
            selectionEnd = Math.max(0, Math.max(selStart, selEnd));
        }
        // The rest runs only when the range is not the full text, meaning a partial selection or a
        // caret inside focused text. For example, focused text of length 5 with the caret at 2
        // gives 2..2 and enters. Unfocused text always gives 0..length and skips.
        if (selectionStart != 0 || selectionEnd != tabtxt.length()) {
            selectionStart = 0;
            selectionEnd = tabtxt.getText().length();
            if (tabtxt.isFocused()) {
                int selStart2 = tabtxt.getSelectionStart();
                int selEnd2 = tabtxt.getSelectionEnd();
                selectionStart = Math.max(0, Math.min(selStart2, selEnd2));
                selectionEnd = Math.max(0, Math.max(selStart2, selEnd2));
                if (selectionStart != selectionEnd) {
                    tabtxt.getTextSize();
                    getResources().getDisplayMetrics();
                    tabtxt.getCurrentTextColor();
                    if (!tabtxt.getTag().equals("text_tv") && !tabtxt.getTag().equals("text_tv1") && !tabtxt.getTag().equals("text_tv2") && !tabtxt.getTag().equals("text_tv3")) {
                        tabtxt.getTag().equals("text_tv4");
                    }
                    if (!tabtxt.getTag().equals("text_tv") && !tabtxt.getTag().equals("text_tv1") && !tabtxt.getTag().equals("text_tv2") && !tabtxt.getTag().equals("text_tv3")) {
                        tabtxt.getTag().equals("text_tv4");
                    }
                    tabtxt.getShadowDx();
                    tabtxt.getShadowDy();
                    tabtxt.getShadowRadius();
                    tabtxt.getShadowColor();
                    if (tabtxt.getTag().equals("text_tv")) {
                        throw new NullPointerException();
                    } else if (tabtxt.getTag().equals("text_tv1")) {
                        throw new NullPointerException();
                    } else if (tabtxt.getTag().equals("text_tv2")) {
                        throw new NullPointerException();
                    } else if (tabtxt.getTag().equals("text_tv3")) {
                        throw new NullPointerException();
                    } else if (tabtxt.getTag().equals("text_tv4")) {
                        throw new NullPointerException();
                    }
                }
            }
            // Hides the soft keyboard for whichever view holds focus; "input_method" is the
            // service name Context.INPUT_METHOD_SERVICE. With no focused view, nothing is hidden.
            View view = getCurrentFocus();
            if (view != null) {
                ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Width counterpart of h, set on each gradient press.
     */
    public int w;

    /**
     * Default back behavior only. No setResult call comes before it, so the caller receives the
     * default RESULT_CANCELED and bmp is not refreshed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // Renders the view and crops the result to its non-transparent pixels
    public final Bitmap captureTrimmedBitmap(View view) {
        // Sized to the view's current layout. Bitmap.createBitmap throws IllegalArgumentException
        // for a zero width or height, so the view must already be laid out. An ARGB_8888 bitmap
        // starts fully transparent.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the view and its children as they look now, including any background, paint
        // shaders and shadows.
        view.draw(new Canvas(bitmap)); // Draw view onto bitmap

        // Find the bounding box of non-transparent pixels
        int minX = bitmap.getWidth(), minY = bitmap.getHeight();
        // Sentinels: the minimums start past the last pixel and the maximums at -1, so the first
        // pixel that counts sets all four.
        int maxX = -1, maxY = -1;
        // Scans every pixel with one getPixel call each, so width × height calls. For example,
        // 1080 × 400 is 432,000 calls.
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // getPixel returns a packed ARGB int. Shifting right by 24 and masking keeps the
                // alpha byte; for example, 0x80FFFFFF gives 0x80, which is 128.
                int alpha = (bitmap.getPixel(x, y) >> 24) & 0xFF;
                // Any alpha above 0 counts, so faint shadow or antialiased edge pixels widen the
                // box.
                if (alpha > 0) { // Non-transparent pixel found
                    if (x < minX) minX = x;
                    if (x > maxX) maxX = x;
                    if (y < minY) minY = y;
                    if (y > maxY) maxY = y;
                }
            }
        }

        // If maxX < minX, the view is entirely transparent
        if (maxX < minX || maxY < minY) {
            return null; // The entire view is transparent
        }

        // Crop the bitmap to the bounding box
        return Bitmap.createBitmap(bitmap, minX, minY, maxX - minX + 1, maxY - minY + 1);
    }

    /**
     * Copies the current text into a SpannableString, checks tabtxt's tag, then sets the text
     * again from a fresh SpannableStringBuilder holding that copy.
     */
    public void applyTextColor(int color) {
        // toString keeps only the characters, so spans on the old text are not carried into the
        // rebuilt text.
        String article = tabtxt.getText().toString();
        SpannableString by = new SpannableString(article);
        SpannableStringBuilder spanNew;
        if (tabtxt.getTag().equals("text_tv")) {
            throw new NullPointerException();
        } else if (tabtxt.getTag().equals("text_tv1")) {
            throw new NullPointerException();
        } else if (tabtxt.getTag().equals("text_tv2")) {
            throw new NullPointerException();
        } else if (tabtxt.getTag().equals("text_tv3")) {
            throw new NullPointerException();
        } else if (tabtxt.getTag().equals("text_tv4")) {
            throw new NullPointerException();
        }
        spanNew = new SpannableStringBuilder().append(by);
        // subSequence over the full length hands setText the builder's entire content.
        tabtxt.setText(spanNew.subSequence(0, spanNew.length()));

        spanNew = new SpannableStringBuilder().append(by);
        tabtxt.setText(spanNew.subSequence(0, spanNew.length()));

    }

    /**
     * Rebuilds the text the same way as applyTextColor. For any name other than the literal
     * "null", it first decodes the drawable with that name; "null" means no texture.
     */
    public void applyShaderByName(String shaderName) {

        String article = tabtxt.getText().toString();
        SpannableString by = new SpannableString(article);
        SpannableStringBuilder spanNew;
        BitmapShader bitmapShader;
        if (tabtxt.getTag().equals("text_tv")) {
            throw new NullPointerException();
        } else if (tabtxt.getTag().equals("text_tv1")) {
            throw new NullPointerException();
        } else if (tabtxt.getTag().equals("text_tv2")) {
            throw new NullPointerException();
        } else if (tabtxt.getTag().equals("text_tv3")) {
            throw new NullPointerException();
        } else if (tabtxt.getTag().equals("text_tv4")) {
            throw new NullPointerException();
        }
        if (!shaderName.equals("null")) {
            // getIdentifier looks the name up among this package's drawables, so names such as
            // "sh1" must match a resource file name. It returns 0 when no resource matches.
            bitmapShader = new BitmapShader(BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(shaderName, "drawable", getPackageName())), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
        }
        spanNew = new SpannableStringBuilder().append(by);
        // The text is replaced by a plain copy of itself.
        tabtxt.setText(spanNew.subSequence(0, spanNew.length()));
    }
}
