/*
 * MainActivity is the home screen. It sets up the toolbar, stores the shared preferences handle in
 * a static field, and starts the HowToUse guide whenever the stored lock flag reads false. Each of
 * three category buttons loads a raw text resource as a list of messages and a background typed
 * array into static fields, then starts TahaniActivity, which can read them through the static
 * getters. Menu items reopen the guide, share a text with the app's store link, or open that store
 * page. The static fields hold only the most recently chosen category.
 */
package com.ixreno.tahani;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class MainActivity extends AppCompatActivity {
    private Button buttFriday,buttRamadan,buttOthers;
    private ImageView mainTV;
    private RelativeLayout mainLayout ;
    private RelativeLayout howToUseLayout;
    /**
     * Replaced on every category click and null until the first one, so getTypedArrayBackground1()
     * returns null before any button has been pressed.
     */
    private static TypedArray typedArrayBackground1;
    private Toolbar toolbar;
    private ReadingText readingText;
    /**
     * Like typedArrayBackground1, this holds only the last chosen category's lines and stays null
     * until a category button is clicked.
     */
    private static ArrayList<String> messagesList;
    private String welcomeMessage;
    private String[] messagesItemsGridView;
    private TypedArray messagesIconsGridView;
    /**
     * Public and static so that HowToUse can read and write the LOCK flag through it. HowToUse
     * assigns it itself when it is created while this is still null.
     */
    public static SharedPreferences prefs;
    private GridView gridViewMessages;

    private Button buttEid;

    BitmapFactory.Options options =new BitmapFactory.Options();
    Bitmap bmp;
    Bitmap bmp1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        // Must run before HowToUse.isLocking(), because HowToUse reads these prefs when its class
        // is first loaded. Moving that call above this line would find prefs null and take false.
        prefs = this.getSharedPreferences("com.ixreno.tahani.LOCK", Context.MODE_PRIVATE);
        // The guide is started on top of this screen, but init() and initialisation() still run,
        // so the home screen is ready underneath when the guide finishes.
        if(!HowToUse.isLocking()){
            startActivity(new Intent(this,HowToUse.class));
        }
        // init() must come first because it looks up the buttons that initialisation() attaches
        // listeners to; reversing the calls would use null button fields.
        init();
        initialisation();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void init(){
        Animation animationLeft = AnimationUtils.loadAnimation(this, R.anim.view_transition_in_right);
        Animation animationRight = AnimationUtils.loadAnimation(this, R.anim.view_transition_in_left);
        Animation animationLeft2 = AnimationUtils.loadAnimation(this, R.anim.view_transition_in_right_2);
        Animation animationRight2 = AnimationUtils.loadAnimation(this, R.anim.view_transition_in_left_2);
        // These views are looked up once here and kept in fields for the listeners set later.
        mainLayout= (RelativeLayout)findViewById(R.id.main_layout);
        buttFriday = (Button) findViewById(R.id.butt_friday);
        buttFriday.setAnimation(animationLeft);
        buttRamadan= (Button) findViewById(R.id.butt_ramdan);
        buttRamadan.setAnimation(animationRight);
        buttOthers= (Button) findViewById(R.id.butt_others);
        buttOthers.setAnimation(animationRight2);
        mainTV=(ImageView)findViewById(R.id.main_tv);
    }


    private void initialisation() {

        buttFriday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both static fields are filled before startActivity so the started screen reads
                // this category's messages and backgrounds, not those of an earlier click.
                messagesList= readingText.readTextFileAsList(getApplicationContext(),R.raw.friday);
                typedArrayBackground1 = getResources().obtainTypedArray(R.array.background_friday);
                startActivity(new Intent(getApplicationContext(), TahaniActivity.class));
            }
        });
        buttRamadan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messagesList= readingText.readTextFileAsList(getApplicationContext(),R.raw.ramadan);
                typedArrayBackground1=getResources().obtainTypedArray(R.array.background_Ramadan);
                startActivity(new Intent(getApplicationContext(), TahaniActivity.class));
            }
        });
        buttOthers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the two assignments are swapped, but both still come before startActivity,
                // which is all the order needs.
                typedArrayBackground1 = getResources().obtainTypedArray(R.array.background_others);
                messagesList= readingText.readTextFileAsList(getApplicationContext(),R.raw.others);
                startActivity(new Intent(getApplicationContext(), TahaniActivity.class));
            }
        });




    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        // Each id is tested in its own if, and every path ends in the superclass call, so a
        // handled item's result still comes from super.
        if (id == R.id.howToUse) {
            startActivity(new Intent(this,HowToUse.class));
        }
        if(id==R.id.share){
            shareIT();
        }
        if(id==R.id.rate){
            rating();
        }

        return super.onOptionsItemSelected(item);
    }

    public static ArrayList<String> getMessagesList() {
        return messagesList;
    }

    public static TypedArray getTypedArrayBackground1() {
        return typedArrayBackground1;
    }

    /**
     * Builds a plain-text ACTION_SEND intent. Because urlShare already starts with a space and
     * another space is added in between, the message and link end up separated by two spaces.
     */
    public void shareIT() {

        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String nameShareMessage = "أجمل تطبيق على الإطلاق لتصميم الرسائل المصورة";
        String urlShare = " https://play.google.com/store/apps/details?id=com.ixreno.tahani";
        String finalShareMessage = nameShareMessage + " " + urlShare;
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, finalShareMessage);
        // Wrapping in a chooser asks the user to pick a target app each time, under the given
        // title, instead of using a remembered default.
        Intent chooser = Intent.createChooser(shareIntent, "مشاركة بواسطة");
        startActivity(chooser);

    }

    /**
     * Opens the store page with ACTION_VIEW, leaving the choice of handling app to the system.
     */
    public void rating() {
        String url = "https://play.google.com/store/apps/details?id=com.ixreno.tahani";
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(i);
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
