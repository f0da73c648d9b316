/*
 * Runs a step-by-step screen for composing an image message and sharing it. The user first picks a
 * background from a horizontal strip, then a message from a list or a typed one, and can then
 * change text colour, size and font and set the sender and receiver names. mState chooses which
 * toolbar items onCreateOptionsMenu shows, and index tells goBacktoPre which step to undo; every
 * change to mState is followed by invalidateOptionsMenu so the menu is rebuilt. Sharing renders
 * the screenshot_layout view to a JPEG and hands it to a chooser.
 */
package com.ixreno.tahani;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;

public class TahaniActivity extends AppCompatActivity {

    private HorizontalScrollView horizontalview1;
    private ImageView imgView1;
    private TypedArray typedArrayBackground1;
    /**
     * Drawable resource ids read from MainActivity's background TypedArray; the position in this
     * array is also the view id given to each thumbnail, so a click can look up its own
     * background.
     */
    private int[] bg1;

    private MainActivity mainActivity;

    private ArrayList<String> messList;
    private ListAdapter theAdapter;
    /**
     * Back-navigation level: 1 after a background is chosen, 2 once a message is shown; 0 (the
     * chooser) sends goBacktoPre to its default branch.
     */
    private int index;
    private ListView listView;
    private RelativeLayout infoRelLayout;
    private LinearLayout linlayout1;

    private TextView textView, textView2;
    private Typewriter typewriter;
    private EditText senderEText, receiverEText;
    private LinearLayout settingslinearLayout;
    private Button plusButt, minusButt, doneButt, cancelButt;

    private LayoutInflater inflater;
    /**
     * Holds the view inflated for the latest dialog so the OK listener can read its EditText after
     * the builder has been set up.
     */
    private View v;
    /**
     * Text size passed to the typewriter view; the plus and minus buttons keep it between 15 and
     * 60.
     */
    private int txtSize = 30;

    private RadioGroup radioGroup;
    private RadioButton radioFont1, radioFont2, radioFont3;


    private String sender, receiver;

    private Typeface typefaceAntic;
    private Typeface typefaceRoqaa;
    private Typeface typefaceThuluth;

    private ImageView ivC1, ivC2, ivC3, ivC4, ivC5,
            ivC6, ivC7, ivC8, ivC9, ivC10;

    /**
     * Paths relative to the app's assets folder, loaded by Typeface.createFromAsset in init1.
     */
    private String fontPathThuluth = "fonts/Thuluth.ttf";
    private String fontPathRoqaa = "fonts/BArabics.ttf";
    private String fontPathAntic = "fonts/khalaad Noora.ttf";


    /**
     * Toolbar mode: 0 background chooser, 1 message list, 2 message shown, 3 settings panel open;
     * read only by onCreateOptionsMenu.
     */
    private int mState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tahani);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);

        // The menu must start in mode 0 so back, colors and share stay hidden until a background
        // is chosen.
        mState = 0;
        invalidateOptionsMenu();

        // init1 must run before firstBG, because firstBG's click handlers use the views, adapter
        // and list that init1 looks up.
        init1();
        firstBG();

    }


    /**
     * Wires the settings panel each time the colors item is picked; setOnClickListener replaces
     * any earlier listener, so repeated calls do not stack handlers.
     */
    private void settingsInfo() {
        // colour section
        setColorsUpandDown();

        //size section
        plusButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps by 2 and clamps at 60: from 58 one press gives 60, and a press at 60 gives
                // 62, which is clamped back to 60.
                txtSize = txtSize + 2;
                if (txtSize >= 60)
                    txtSize = 60;
                typewriter.setTextSize(txtSize);
            }
        });

        minusButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clamps at 15: starting from the default 30, presses give 28, 26 and so on down
                // to 16, then 14, which is raised to 15.
                txtSize = txtSize - 2;
                if (txtSize <= 15)
                    txtSize = 15;
                typewriter.setTextSize(txtSize);
            }
        });

        //font section
        radioFont1.setTypeface(typefaceThuluth);
        radioFont2.setTypeface(typefaceRoqaa);
        radioFont3.setTypeface(typefaceAntic);

        // done and cancel section
        doneButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the panel returns the toolbar to mode 2, so share and back show again.
                mState = 2;
                invalidateOptionsMenu();

                sender = senderEText.getText().toString();
                receiver = receiverEText.getText().toString();
                // The sender's name goes to textView2 and the receiver's to textView.
                textView2.setText(sender);
                textView.setText(receiver);
                settingslinearLayout.setVisibility(View.GONE);
            }
        });

        cancelButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mState = 2;
                invalidateOptionsMenu();

                // Cancel resets the colour of all three views to black and the typewriter to the
                // default typeface; the size and the fonts of the two name views stay as they are.
                textView.setTextColor(Color.parseColor("#000000"));
                textView2.setTextColor(Color.parseColor("#000000"));
                typewriter.setTextColor(Color.parseColor("#000000"));

                typewriter.setTypeface(null);
                settingslinearLayout.setVisibility(View.GONE);
            }
        });

        // Each branch applies the chosen typeface to both name views and the typewriter together,
        // so the three always share one font after a radio change.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.radio_font3) {
                    textView2.setTypeface(typefaceAntic);
                    textView.setTypeface(typefaceAntic);
                    typewriter.setTypeface(typefaceAntic);
                }

                if (checkedId == R.id.radio_font2) {

                    textView2.setTypeface(typefaceRoqaa);
                    textView.setTypeface(typefaceRoqaa);
                    typewriter.setTypeface(typefaceRoqaa);
                }

                if (checkedId == R.id.radio_font1) {
                    textView2.setTypeface(typefaceThuluth);
                    textView.setTypeface(typefaceThuluth);
                    typewriter.setTypeface(typefaceThuluth);
                }
            }
        });

    }

    /**
     * Binds the ten colour swatches; each one sets the same colour on the receiver view, the
     * sender view and the typewriter, the first to black and the last to white.
     */
    private void setColorsUpandDown() {

        ivC1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textView.setTextColor(Color.parseColor("#000000"));
                textView2.setTextColor(Color.parseColor("#000000"));

                typewriter.setTextColor(Color.parseColor("#000000"));

            }
        });

        ivC2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                typewriter.setTextColor(Color.parseColor("#f44336"));

                textView.setTextColor(Color.parseColor("#f44336"));
                textView2.setTextColor(Color.parseColor("#f44336"));
            }
        });

        ivC3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textView.setTextColor(Color.parseColor("#ff9800"));

                textView2.setTextColor(Color.parseColor("#ff9800"));

                typewriter.setTextColor(Color.parseColor("#ff9800"));
            }
        });

        ivC4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textView.setTextColor(Color.parseColor("#ffeb3b"));

                textView2.setTextColor(Color.parseColor("#ffeb3b"));

                typewriter.setTextColor(Color.parseColor("#ffeb3b"));
            }
        });

        ivC5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textView.setTextColor(Color.parseColor("#ab47bc"));

                textView2.setTextColor(Color.parseColor("#ab47bc"));

                typewriter.setTextColor(Color.parseColor("#ab47bc"));
            }
        });

        ivC6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textView.setTextColor(Color.parseColor("#f06292"));

                textView2.setTextColor(Color.parseColor("#f06292"));

                typewriter.setTextColor(Color.parseColor("#f06292"));
            }
        });

        ivC7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textView.setTextColor(Color.parseColor("#3f51b5"));

                textView2.setTextColor(Color.parseColor("#3f51b5"));

                typewriter.setTextColor(Color.parseColor("#3f51b5"));
            }
        });

        ivC8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textView.setTextColor(Color.parseColor("#bbdefb"));

                textView2.setTextColor(Color.parseColor("#bbdefb"));

                typewriter.setTextColor(Color.parseColor("#bbdefb"));
            }
        });

        ivC9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textView.setTextColor(Color.parseColor("#4caf50"));

                textView2.setTextColor(Color.parseColor("#4caf50"));

                typewriter.setTextColor(Color.parseColor("#4caf50"));
            }
        });

        ivC10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textView.setTextColor(Color.parseColor("#ffffff"));

                textView2.setTextColor(Color.parseColor("#ffffff"));

                typewriter.setTextColor(Color.parseColor("#ffffff"));
            }
        });
    }

    /**
     * Looks up the views for all three steps and hides every panel but the background strip, so
     * the screen opens on the chooser alone.
     */
    private void init1() {

        // first state: background chooser
        horizontalview1 = (HorizontalScrollView) findViewById(R.id.horiz1);
        linlayout1 = (LinearLayout) findViewById(R.id.linlayout1);
        // The thumbnails are added side by side inside the HorizontalScrollView, which scrolls
        // only when its child lays out horizontally.
        linlayout1.setOrientation(LinearLayout.HORIZONTAL);  // must by horizontal
        imgView1 = (ImageView) findViewById(R.id.imgview1);


        listView = (ListView) findViewById(R.id.tahani_listview);

        //sencond state 
        infoRelLayout = (RelativeLayout) findViewById(R.id.message_info_layout);
        typewriter = (Typewriter) findViewById(R.id.typewriter);
        textView = (TextView) findViewById(R.id.textv);
        textView2 = (TextView) findViewById(R.id.textv2);

        //third state
        settingslinearLayout = (LinearLayout) findViewById(R.id.settings_linear_layout);
        senderEText = (EditText) findViewById(R.id.sender_edtxt);
        receiverEText = (EditText) findViewById(R.id.receiver_edtxt);

        plusButt = (Button) findViewById(R.id.butt_plus);
        minusButt = (Button) findViewById(R.id.butt_minus);

        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        radioFont1 = (RadioButton) findViewById(R.id.radio_font1);
        radioFont2 = (RadioButton) findViewById(R.id.radio_font2);
        radioFont3 = (RadioButton) findViewById(R.id.radio_font3);

        doneButt = (Button) findViewById(R.id.done_butt);
        cancelButt = (Button) findViewById(R.id.cancel_butt);

        ivC1 = (ImageView) findViewById(R.id.iv_c1);
        ivC2 = (ImageView) findViewById(R.id.iv_c2);
        ivC3 = (ImageView) findViewById(R.id.iv_c3);
        ivC4 = (ImageView) findViewById(R.id.iv_c4);
        ivC5 = (ImageView) findViewById(R.id.iv_c5);
        ivC6 = (ImageView) findViewById(R.id.iv_c6);
        ivC7 = (ImageView) findViewById(R.id.iv_c7);
        ivC8 = (ImageView) findViewById(R.id.iv_c8);
        ivC9 = (ImageView) findViewById(R.id.iv_c9);
        ivC10 = (ImageView) findViewById(R.id.iv_c10);

        
        // inntialize somevariabls

        index = 0;

        mainActivity = new MainActivity();
        // The adapter shows the list's entries in order; entry 0 is treated as the write-your-own
        // item by the list click handler in firstBG.
        messList = MainActivity.getMessagesList();
        String writeYourOwnEntry = messList.get(0);

        theAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, messList);
        listView.setAdapter(theAdapter);


        imgView1.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        infoRelLayout.setVisibility(View.GONE);
        settingslinearLayout.setVisibility(View.GONE);


        // createFromAsset throws a RuntimeException if a font file is missing from assets, so
        // these paths must match the packaged files.
        typefaceAntic = Typeface.createFromAsset(getAssets(), fontPathAntic);
        typefaceRoqaa = Typeface.createFromAsset(getAssets(), fontPathRoqaa);
        typefaceThuluth = Typeface.createFromAsset(getAssets(), fontPathThuluth);
    }


    /**
     * Builds one clickable thumbnail per background resource and adds it to the strip; clicking
     * one moves to the message list.
     */
    private void firstBG() {

        typedArrayBackground1 = MainActivity.getTypedArrayBackground1();
        bg1 = new int[typedArrayBackground1.length()];

        for (int i = 0; i < typedArrayBackground1.length(); i++) {
            // Entries that are not resources resolve to the default 0.
            bg1[i] = typedArrayBackground1.getResourceId(i, 0);
        }

        imgView1.setVisibility(View.VISIBLE);
        for (int i = 0; i < bg1.length; i++) {

            final ImageView iv = new ImageView(this);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

            int left = 50;
            int top = 0;
            int right = 50;
            int bottom = 0;
            params.setMargins(left, top, right, bottom);


            iv.setLayoutParams(params);

            // to decode Bitmap
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 uses 2 bytes per pixel and inSampleSize 2 halves each side: a 1080x1920
            // image decodes to 540x960, about 1.0 MB instead of about 8.3 MB as full-size
            // ARGB_8888.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inSampleSize = 2;
            Bitmap bmp = BitmapFactory.decodeResource(iv.getResources(), bg1[i], options);

            iv.setImageBitmap(bmp);
            linlayout1.addView(iv);

            iv.setClickable(true);
            // The view id is the background's array position, read back by getId in the click
            // handler below.
            iv.setId(i);

            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // From here back returns to the chooser, and the toolbar shows only the back
                    // item.
                    index = 1;

                    mState = 1;
                    invalidateOptionsMenu();

                    // The full-size background is drawn as imgView1's background resource, while
                    // the thumbnails in the strip use the downsampled bitmaps.
                    imgView1.setBackgroundResource(bg1[iv.getId()]);
                    horizontalview1.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);


                    // Re-registered on every thumbnail click; the new listener replaces the old
                    // one.
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            infoRelLayout.setVisibility(View.VISIBLE);

                            if (position == 0) {
                                // Position 0 opens a dialog for a typed message instead of
                                // animating a list entry.
                                open(R.layout.custom_dialog_one, "اكتب رسالتك بنفسك");
                                listView.setVisibility(View.GONE);

                                index = 2;


                            } else if (position > 0) { // all messages without first one
                                listView.setVisibility(View.GONE);
                                // The current size is applied before the animation starts, so text
                                // chosen after a size change uses it.
                                typewriter.setTextSize(txtSize);
                                typewriter.animateText(messList.get(position));
                                index = 2;

                            }

                            // Both branches end in mode 2, so colors, share and back are shown.
                            mState = 2;
                            invalidateOptionsMenu();
                        }

                    });

                }
            });
        }
    }

    /**
     * Undoes one step according to index: from a shown message back to the list, or from the list
     * back to the background strip.
     */
    private void goBacktoPre() {
        switch (index) {
            case 1:
                mState = 0;
                invalidateOptionsMenu();
                // Resource id 0 removes the chosen background from imgView1.
                imgView1.setBackgroundResource(0);
                listView.setVisibility(View.GONE);
                horizontalview1.setVisibility(View.VISIBLE);
                break;
            case 2:
                mState = 1;
                invalidateOptionsMenu();

                // Clearing the name fields means a new message starts with empty sender and
                // receiver inputs.
                senderEText.setText(null);
                receiverEText.setText(null);
                infoRelLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);

                index = 1;
                break;
            default:
                Toast.makeText(TahaniActivity.this, "deafauuuuuliuz", Toast.LENGTH_SHORT).show();
                break;
        }
    }


    /**
     * invalidateOptionsMenu causes this to run again, inflating the menu afresh and setting each
     * item's visibility from mState; a value outside 0 to 3 leaves the menu's own defaults.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_tahani_activity, menu);
        if (mState == 0) {
            menu.findItem(R.id.back).setVisible(false);
            menu.findItem(R.id.colors).setVisible(false);
            menu.findItem(R.id.share).setVisible(false);
        }

        if (mState == 1) {

            menu.findItem(R.id.colors).setVisible(false);
            menu.findItem(R.id.share).setVisible(false);
            menu.findItem(R.id.back).setVisible(true);
        }

        if (mState == 2) {
            menu.findItem(R.id.colors).setVisible(true);
            menu.findItem(R.id.share).setVisible(true);
            menu.findItem(R.id.back).setVisible(true);

        }

        if (mState == 3) {
            menu.findItem(R.id.colors).setVisible(true);
            menu.findItem(R.id.share).setVisible(false);
            menu.findItem(R.id.back).setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // The three checks are independent; each item id matches at most one of them.
        int id = item.getItemId();

        if (id == R.id.back) {
            goBacktoPre();
        }

        if (id == R.id.share) {
            takeScreenshotWorking();
        }


        if (id == R.id.colors) {

            // Mode 3 hides back and share while the settings panel is open, so the panel is closed
            // only through done or cancel.
            mState = 3;
            invalidateOptionsMenu();

            settingslinearLayout.setVisibility(View.VISIBLE);

            settingsInfo();

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves a JPEG of screenshot_layout to a Message folder on external storage, named after the
     * current Date's toString, and shares it by file Uri; any Throwable along the way sends
     * control to onShareFile instead.
     */
    private void takeScreenshotWorking() {

        Date now = new Date();
        DateFormat.format("yyyy-MM-dd", now);

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");

        try {
            File filepath = Environment.getExternalStorageDirectory();

            File dir = new File(filepath.getAbsolutePath()
                    + "/Message");
            dir.mkdirs();  // creates the directory if it doesn't exist

            String mPath = Environment.getExternalStorageDirectory().toString() + "/Message/" + now + ".jpg";

            View v1 = getWindow().getDecorView().getRootView().findViewById(R.id.screenshot_layout);
            // The drawing cache is turned on only for the capture, and the bitmap is created from
            // it before it is turned off.
            v1.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);

            File imageFile = new File(mPath);

            FileOutputStream outputStream = new FileOutputStream(imageFile);
            // JPEG quality 50 on the 0 to 100 scale gives a smaller file at some cost in image
            // detail.
            int quality = 50;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            outputStream.close();

            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
            startActivity(Intent.createChooser(share, "المشاركة بواسطة"));

        } catch (Throwable e) {
            // fall back to sharing through the FileProvider
            onShareFile();
            e.printStackTrace();
        }
    }


    /**
     * Writes the screenshot to images/Screenshot.jpg in the app's private files directory,
     * overwriting the previous one, and shares it through a content Uri from FileProvider.
     */
    public void onShareFile() {

        File imageDir = new File(getFilesDir(), "images");
        imageDir.mkdirs();
        File image = new File(imageDir, "Screenshot.jpg");
        saveImage(image);

        Toast.makeText(TahaniActivity.this, "sharing ", Toast.LENGTH_SHORT).show();

        // getUriForFile throws IllegalArgumentException unless this authority names a FileProvider
        // declared for the app and the images folder is one of its configured paths.
        Uri uri = FileProvider.getUriForFile(TahaniActivity.this,
                "com.ixreno.tahani.fileprovider", image);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "المشاركة بواسطة"));
    }


    /**
     * Renders screenshot_layout through its drawing cache and compresses it as a quality-50 JPEG
     * into the given file; open and write errors are printed, not thrown.
     */
    void saveImage(File file) {

        View view = getWindow().getDecorView().getRootView().findViewById(R.id.screenshot_layout);
        view.setDrawingCacheEnabled(true);
        final Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        try {
            OutputStream os = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);
            } finally {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a dialog built from the given layout with a message; OK animates the text typed into
     * its eTxtAdd field, and cancel clears the typewriter and shows the message list again.
     */
    public void open(int layout, String message) {

        inflater = getLayoutInflater(); // Inflate the popup using the custom xml file

        // first parameter is the your layout name
        v = inflater.inflate(layout, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setView(v).setPositiveButton("موافق", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Looks up the EditText in the inflated view stored in v, so the layout passed in
                // must contain R.id.eTxtAdd.
                EditText eTxtAdd = (EditText) v.findViewById(R.id.eTxtAdd);
                typewriter.animateText(eTxtAdd.getText().toString());

            }
        });
        
        alertDialogBuilder.setView(v).setNegativeButton("الغاء", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clears the typewriter and shows the list again so a different message can be
                // picked.
                typewriter.setText(null);
                listView.setVisibility(View.VISIBLE);
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }


    /**
     * The lifecycle overrides only call through to the superclass; all state lives in the fields
     * above.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
