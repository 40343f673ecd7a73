/*
 * Hosts each screen as a fragment in one container. It starts with the category grid, and the
 * options menu swaps in the favorites list or the about screen. Those two go on the back stack, so
 * Back returns to the grid.
 */
package com.evvivia.HairstylesStepByStepTN;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.evvivia.HairstylesStepByStepTN.Fragments.FragmentAbout;
import com.evvivia.HairstylesStepByStepTN.Fragments.FragmentGroups;
import com.evvivia.HairstylesStepByStepTN.Fragments.FragmentHeap;

/**
 * Holds the fragments: the groups grid first, Favorites and About from the options menu.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After a recreation, the fragment manager restores whatever was in the container. A new
        // grid is added only on a first start, because replacing here would discard the restored
        // screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new FragmentGroups()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuFavorites:
                showOnBackStack(FragmentHeap.newInstance(Config.FAVORITE), FragmentHeap.TAG_OF_CLASS);
                return true;
            case R.id.menuAbout:
                showOnBackStack(new FragmentAbout(), "FragmentAbout");
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showOnBackStack(Fragment fragment, String tag) {
        // Only these menu screens are added to the back stack, so Back undoes this replace. Since
        // the first grid was never added, Back from the grid leaves the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack(tag).commit();
    }
}
