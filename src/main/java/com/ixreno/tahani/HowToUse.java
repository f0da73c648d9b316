package com.ixreno.tahani;

import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

public class HowToUse extends AppCompatActivity {

    private Toolbar toolbar;
    /**
     * Runs once, when the class is first used; MainActivity sets MainActivity.prefs just before
     * calling isLocking(). When the system restores this guide first, prefs is still null here and
     * onCreate reads the stored value. Later changes to it reach this field only through the
     * finish button.
     */
    public static boolean locking =MainActivity.prefs!=null && MainActivity.prefs.getBoolean("LOCK",false);
    private ViewFlipper viewFlipper;
    private Button next;
    private Button finish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);
        if (MainActivity.prefs==null){
            MainActivity.prefs = getSharedPreferences("com.ixreno.tahani.LOCK", MODE_PRIVATE);
            locking = MainActivity.prefs.getBoolean("LOCK",false);
        }

        toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#303030"));
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        getSupportActionBar().setTitle(R.string.help);

        next = (Button) findViewById(R.id.butt_next);
        finish = (Button) findViewById(R.id.butt_finish);
        viewFlipper = (ViewFlipper) findViewById(R.id.view_flipper);
        // Finish stays hidden until the last page, so the only way out of the guide on screen is
        // to page through it.
        finish.setVisibility(Button.INVISIBLE);

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 1 is the second page, so this click moves to the third. Next is swapped
                // for finish here, which assumes the flipper holds three pages.
                if (viewFlipper.getDisplayedChild()==1){
                    next.setVisibility(Button.GONE);
                    finish.setVisibility(Button.VISIBLE);
                }
                viewFlipper.showNext();
            }
        });


        finish.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {
                // Stored so MainActivity stops opening this guide on later launches. commit()
                // writes synchronously, before the next activity starts.
                locking=true;
                MainActivity.prefs.edit().putBoolean("LOCK",locking).commit();
                // The new activity scales up from the button's own bounds. This call needs API 16,
                // hence the annotation.
                ActivityOptions options = ActivityOptions
                        .makeScaleUpAnimation(view, 0, 0,
                                view.getWidth(), view.getHeight());
                startActivity(
                        new Intent(getApplicationContext(), MainActivity.class),
                        options.toBundle());
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_how_to_use, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.

        return super.onOptionsItemSelected(item);
    }

    public static boolean isLocking() {
        return locking;
    }

}
