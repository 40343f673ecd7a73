/*
 * Pages through full images of one list, starting at a chosen index. newInstance stores a list
 * code and a start index. onCreateView rebuilds the list, either from the string-array resource
 * whose id is the code or, when the code is 0, from all saved favorites. It then hands the list to
 * a FragmentPagerAdapter that creates one FragmentViewerOfImage per page. The button saves the URL
 * of the page on screen as a favorite, and an interstitial ad may show when some pages are created
 * and when the fragment detaches.
 */
package com.evvivia.HairstylesStepByStepTN.Fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evvivia.HairstylesStepByStepTN.Config;
import com.evvivia.HairstylesStepByStepTN.POJOS.ItemOfUtilityList;
import com.evvivia.HairstylesStepByStepTN.R;

import java.util.ArrayList;

public class FragmentPager extends Fragment implements View.OnClickListener {

    public static final String TAG_OF_CLASS = "FragmentPager";
    private ViewPager viewPager;
    private ArrayList<ItemOfUtilityList> itemOfUtilityLists;
    private FloatingActionButton fab;
    private boolean INPUT_FAVORITE = false; //Shows whether the favorites list was passed by arguments.
    private InterstitialAd mInterstitialAd;

    @Override
    public void onDetach() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_of_view_pager, container, false);
        itemOfUtilityLists = new ArrayList<>();
        viewPager = view.findViewById(R.id.vpActivityPagerItem);
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial));

        fab = view.findViewById(R.id.fabActivityPagerFavorite);
        fab.setOnClickListener(this);

        // FragmentHeap passes 0 for favorites. For example, tapping cell 4 in the razdel_2 grid
        // arrives here as R.array.razdel_2 and 4.
        if (getArguments().getInt(Config.SELECTED_ITEM) != Config.IF_SELECTED_FAVORITES) {
            // fill the Array
            fillArrayList(getArguments().getInt(Config.SELECTED_ITEM));
            INPUT_FAVORITE = false;

        } else {
            // Get all saved images
            itemOfUtilityLists = (ArrayList<ItemOfUtilityList>) ItemOfUtilityList.listAll(ItemOfUtilityList.class);
            INPUT_FAVORITE = true;
            // The button is hidden in favorites mode, since every image in that list is already
            // saved.
            fab.setVisibility(View.INVISIBLE);
        }


        FragmentManager fragmentManager = getChildFragmentManager();
        // The pages are fragments nested in this one, so they belong to the child fragment
        // manager.
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public void startUpdate(ViewGroup container) {
                super.startUpdate(container);
            }

            @Override
            public Fragment getItem(int position) {
                // getItem runs only when the adapter must create a page fragment it does not
                // already hold. The ad check passes for positions 0, 6, 12 and so on; for example,
                // 12 % 6 == 0.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                if (position % 6 == 0 && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                // Indexes the list built above, whose size getCount reports.
                ItemOfUtilityList itemOfUtilityList = itemOfUtilityLists.get(position);
                return FragmentViewerOfImage.newInstance(itemOfUtilityList.getUrl());
            }

            @Override
            public int getCount() {
                return itemOfUtilityLists.size();
            }
        });

        // The tapped grid position becomes the first page shown.
        viewPager.setCurrentItem(getArguments().getInt(Config.ID_OF_SELECTED_ITEM));
        return view;
    }

    public static FragmentPager newInstance(int selectedItem, int idOfSelectedItem) {
        Bundle bundle = new Bundle();
        bundle.putInt(Config.SELECTED_ITEM, selectedItem);
        bundle.putInt(Config.ID_OF_SELECTED_ITEM, idOfSelectedItem);
        FragmentPager fragmentPager = new FragmentPager();
        fragmentPager.setArguments(bundle);
        return fragmentPager;
    }

    /**
     * The id must name a string-array resource; each entry becomes one page, in order.
     */
    private void fillArrayList(int resourceUtilityList) {
        String[] urlsOfResourcesArray = getResources().getStringArray(resourceUtilityList);
        for (int i = 0; i < urlsOfResourcesArray.length; i++) {
            itemOfUtilityLists.add(new ItemOfUtilityList(urlsOfResourcesArray[i]));
        }
    }

    @Override
    public void onClick(View v) {
        // Saves the current image once; pressing the button again for a saved URL stores nothing.
        String url = itemOfUtilityLists.get(viewPager.getCurrentItem()).getUrl();
        // The URL is bound as a query argument, so its characters are never parsed as SQL.
        if (ItemOfUtilityList.count(ItemOfUtilityList.class, "url = ?", new String[]{url}) == 0) {
            ItemOfUtilityList itemOfUtilityList = new ItemOfUtilityList(url);
            itemOfUtilityList.save();
        }
    }
}
