/*
 * Shows activity_main and puts ThemeActivity in containerView only when savedInstanceState is
 * null, because after recreation the fragment manager restores the fragment it held, and adding
 * another would stack a second copy.
 */
package com.CalnoRen.pakistanflagkeyboard;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * The app's start. It hosts ThemeActivity, and the screens that it leads to, in containerView.
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.containerView, new ThemeActivity()).commit();
        }
    }
}
