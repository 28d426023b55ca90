/*
 * Lays out act_main and, on a fresh start only, adds both fragments in one transaction.
 */
package app.lotto;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import talnelor.irishlotto.R;

/**
 * The start: shows the Play screen above the history of saved numbers.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores both fragments itself; adding them
        // again below would duplicate them.
        setContentView(R.layout.act_main);
        // PlayFragment goes first: its view reads the saved games that MainFragment then lists.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flPlay, new PlayFragment())
                    .add(R.id.flHistory, new MainFragment())
                    .commit();
    }
}
