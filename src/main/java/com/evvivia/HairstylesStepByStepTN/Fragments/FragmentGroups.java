package com.evvivia.HairstylesStepByStepTN.Fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.evvivia.HairstylesStepByStepTN.POJOS.ItemMainScreen;
import com.evvivia.HairstylesStepByStepTN.R;

import java.util.ArrayList;

/**
 * The fragment shows all categories of hairstyles
 */
public class FragmentGroups extends Fragment {

    /**
     * Name of this fragment, in the same pattern as the TAG_OF_CLASS constants of the other
     * fragments.
     */
    public static final String TAG_OF_CLASS = "FragmentGroups";

    private RecyclerView recyclerView;
    /**
     * Two columns in the groups grid.
     */
    private int spanCount = 2;
    /**
     * Recreated on every onCreateView, so returning to this screen rebuilds the list from
     * resources.
     */
    private ArrayList<ItemMainScreen> itemsOfMainScreenList;
    /**
     * A new interstitial is created and starts loading on each onCreateView; it is shown only if
     * loading has finished by the time an item is clicked.
     */
    private InterstitialAd mInterstitialAd;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Create a new View based on layout from its layout file -- "fragment_groups.xml"
        View view = inflater.inflate(R.layout.fragment_groups, container, false);
        // Initializing of Array List
        itemsOfMainScreenList = new ArrayList<>();
        // Initializing of Ads
        mInterstitialAd = new InterstitialAd(getActivity());
        // Set Ad unit ID
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial));
        // Create ad request
        AdRequest adRequest = new AdRequest.Builder().build();
        // Begin loading your interstitial
        mInterstitialAd.loadAd(adRequest);
        // Calling of method for filling the ArrayOfImage with content
        fillArray();
        // Get instance of  Recycler View
        recyclerView = view.findViewById(R.id.recyclerViewMainActivity);
        // Set LayoutManager for Recycler view with Grid Layout Manager
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        // Set an Adapter for Recycler View
        recyclerView.setAdapter(new GroupsAdapter(itemsOfMainScreenList));
        return view;
    }

    /**
     * The method fills an Array List with contents that will be shown in the list of groups
     * Method use Array with Urls from resources
     */
    private void fillArray() {
        // Both resource arrays must be in the same order, since index i pairs a name with an image
        // URL.
        String[] urlsOfMainList = getResources().getStringArray(R.array.main_list_urls);
        String[] namesOfGroups = getResources().getStringArray(R.array.names_of_groups);


        // The loop runs over the URL array, so namesOfGroups must have at least as many entries or
        // this throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < urlsOfMainList.length; i++) {
            itemsOfMainScreenList.add(new ItemMainScreen(namesOfGroups[i],urlsOfMainList[i]));
        }
    }

    /**
     * The nested class-holder for RecyclerView
     */
    private class GroupsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivItemMainList;
        TextView tvItemMainList;

        /**
         * Constructor
         *
         * @param inflater  is an inflater of the Fragment
         * @param container is the parent container for the Holder
         */
        public GroupsViewHolder(LayoutInflater inflater, ViewGroup container) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            super(inflater.inflate(R.layout.item_of_group_list, container, false));
            ivItemMainList = itemView.findViewById(R.id.ivItemOfMainList);
            tvItemMainList = itemView.findViewById(R.id.tvTitleOfItemMainList);
            itemView.setOnClickListener(this);
        }

        /**
         * The method loads image using Picasso
         *
         * @param itemMainScreen is an instance of a class
         */
        public void bind(ItemMainScreen itemMainScreen) {
            tvItemMainList.setText(itemMainScreen.getTitle());
            // Loaded on every bind: a recycled holder still holds the image of its last item.
            Picasso.with(getActivity()).load(itemMainScreen.getUrlOfImage()).into(ivItemMainList);
        }

        /**
         * The method processes click to an any item of RecyclerView and go to the FragmentHeap
         *
         * @param v is current view
         */
        @Override
        public void onClick(View v) {
            // The grid position is passed on as the category index, so position 0 opens RAZDEL_1,
            // position 11 opens RAZDEL_12.
            int adapterPosition = getAdapterPosition();

            // The transaction goes on the back stack, so pressing back returns to this grid.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, FragmentHeap.newInstance(adapterPosition)).addToBackStack(FragmentHeap.TAG_OF_CLASS).commit();
            // Dropping the list here does not affect the adapter, which holds its own reference to
            // the same list.
            itemsOfMainScreenList = null;
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }

    /**
     * The nested class-adapter for RecyclerView
     */
    private class GroupsAdapter extends RecyclerView.Adapter<GroupsViewHolder> {

        ArrayList<ItemMainScreen> itemsMainScreenList;

        /**
         * Constructor
         *
         * @param itemsMainScreenList is an ArrayList with the contents that will be shown in the list of groups
         */
        public GroupsAdapter(ArrayList<ItemMainScreen> itemsMainScreenList) {
            // The adapter keeps the reference it was given, not a copy.
            this.itemsMainScreenList = itemsMainScreenList;
        }

        @NonNull
        @Override
        public GroupsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            return new GroupsViewHolder(layoutInflater, parent);
        }

        @Override
        public void onBindViewHolder(@NonNull GroupsViewHolder holder, int position) {
            ItemMainScreen itemMainScreen = itemsMainScreenList.get(position);
            holder.bind(itemMainScreen);
        }

        @Override
        public int getItemCount() {
            // Item count is fixed by the resource arrays.
            return itemsMainScreenList.size();
        }
    }
}
