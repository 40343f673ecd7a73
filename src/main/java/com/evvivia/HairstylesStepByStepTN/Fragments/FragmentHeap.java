/*
 * Shows a three-column grid of images for the one list chosen by the code given to newInstance.
 * onCreateView reads that code, and loadSelectedGroup either loads every saved ItemOfUtilityList
 * record (the favorites code) or turns a string-array resource into items through fillUrlsArray.
 * It also records in ID_OF_ARRAY which resource it used, or 0 for favorites. HeapAdapter binds
 * each item's URL into a HeapHolder with Picasso. A tap replaces this fragment with FragmentPager,
 * passing ID_OF_ARRAY and the tapped position so the pager can rebuild the same list and open that
 * image.
 */
package com.evvivia.HairstylesStepByStepTN.Fragments;

import android.content.Context;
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

import com.squareup.picasso.Picasso;
import com.evvivia.HairstylesStepByStepTN.Config;
import com.evvivia.HairstylesStepByStepTN.POJOS.ItemOfUtilityList;
import com.evvivia.HairstylesStepByStepTN.R;

import java.util.ArrayList;

public class FragmentHeap extends Fragment {

    public static final String TAG_OF_CLASS = "FragmentHeap";

    private RecyclerView recyclerView;
    private int countOfSpan = 3;
    /**
     * Keeps up to 50 off-screen item views bound, so scrolling back does not rebind them and
     * reload their images.
     */
    private int countOfItemCacheSize = 50;

    /**
     * Used both as the fallback argument and as ID_OF_ARRAY for favorites. Because 0 is also
     * RAZDEL_1, a missing argument loads the first section.
     */
    private final int DEFAULT_NUMBER_OF_SELECTED_ITEM = 0;
    private ArrayList<ItemOfUtilityList> arrayOfUtilityListItems;
    /**
     * FragmentPager reads 0 here as "reload favorites from storage"; any other value is taken as a
     * string-array resource id.
     */
    private int ID_OF_ARRAY = DEFAULT_NUMBER_OF_SELECTED_ITEM; // Save the id of array of current heap activity

    /**
     * The code goes into the arguments Bundle rather than a field, so it is still there when
     * Android recreates the fragment.
     */
    public static FragmentHeap newInstance(int selectedItem) {
        Bundle bundle = new Bundle();
        bundle.putInt(Config.SELECTED_ITEM, selectedItem);
        FragmentHeap fragmentHeap = new FragmentHeap();
        fragmentHeap.setArguments(bundle);
        return fragmentHeap;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_heap, container, false);
        // A fresh list on each onCreateView, because the tap handler sets the field to null before
        // navigating away.
        arrayOfUtilityListItems = new ArrayList<>();
        // Requires creation through newInstance, since getArguments() is dereferenced directly.
        loadSelectedGroup(getArguments().getInt(Config.SELECTED_ITEM, DEFAULT_NUMBER_OF_SELECTED_ITEM));


        recyclerView = view.findViewById(R.id.rvActivityOfUtilityList);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), countOfSpan));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(countOfItemCacheSize);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        // The adapter is built after loadSelectedGroup on purpose: the favorites case replaces the
        // field with a new list, so an adapter made earlier would keep the old empty one.
        recyclerView.setAdapter(new HeapAdapter(arrayOfUtilityListItems, getActivity()));
        return view;
    }

    /**
     *The method puts the selected category to the array-field of the class
     */
    private void loadSelectedGroup(int selectedItem) {
        // A code that matches no case leaves the list empty and ID_OF_ARRAY at 0. For example,
        // code 12 gives an empty grid.
        switch (selectedItem) {
            case Config.FAVORITE:
                // Replaces the freshly created list with every saved favorite record.
                arrayOfUtilityListItems = (ArrayList<ItemOfUtilityList>) ItemOfUtilityList.listAll(ItemOfUtilityList.class);
                ID_OF_ARRAY = DEFAULT_NUMBER_OF_SELECTED_ITEM;
                break;
            case Config.RAZDEL_1:
                // For example, code 2 (RAZDEL_3) fills the list from R.array.razdel_3 and stores
                // that id, so the pager reads the very same array.
                fillUrlsArray(getResources().getStringArray(R.array.razdel_1));
                ID_OF_ARRAY = R.array.razdel_1;
                break;
            case Config.RAZDEL_2:
                fillUrlsArray(getResources().getStringArray(R.array.razdel_2));
                ID_OF_ARRAY = R.array.razdel_2;
                break;
            case Config.RAZDEL_3:
                fillUrlsArray(getResources().getStringArray(R.array.razdel_3));
                ID_OF_ARRAY = R.array.razdel_3;
                break;
            case Config.RAZDEL_4:
                fillUrlsArray(getResources().getStringArray(R.array.razdel_4));
                ID_OF_ARRAY = R.array.razdel_4;
                break;
            case Config.RAZDEL_5:
                fillUrlsArray(getResources().getStringArray(R.array.razdel_5));
                ID_OF_ARRAY = R.array.razdel_5;
                break;
            case Config.RAZDEL_6:
                fillUrlsArray(getResources().getStringArray(R.array.razdel_6));
                ID_OF_ARRAY = R.array.razdel_6;
                break;
            case Config.RAZDEL_7:
                fillUrlsArray(getResources().getStringArray(R.array.razdel_7));
                ID_OF_ARRAY = R.array.razdel_7;
                break;
            case Config.RAZDEL_8:
                fillUrlsArray(getResources().getStringArray(R.array.razdel_8));
                ID_OF_ARRAY = R.array.razdel_8;
                break;
            case Config.RAZDEL_9:
                fillUrlsArray(getResources().getStringArray(R.array.razdel_9));
                ID_OF_ARRAY = R.array.razdel_9;
                break;
            case Config.RAZDEL_10:
                fillUrlsArray(getResources().getStringArray(R.array.razdel_10));
                ID_OF_ARRAY = R.array.razdel_10;
                break;
            case Config.RAZDEL_11:
                fillUrlsArray(getResources().getStringArray(R.array.razdel_11));
                ID_OF_ARRAY = R.array.razdel_11;
                break;
            case Config.RAZDEL_12:
                fillUrlsArray(getResources().getStringArray(R.array.razdel_12));
                ID_OF_ARRAY = R.array.razdel_12;
                break;

        }
    }

    /**
     * The method adds each element of Array to ArrayList
     *
     * @param urlsOfUtilityList is Array to convert
     */
    private void fillUrlsArray(String[] urlsOfUtilityList) {
        // Items are appended in resource order, so a duplicate URL in the array gives two cells.
        for (int i = 0; i < urlsOfUtilityList.length; i++) {
            arrayOfUtilityListItems.add(new ItemOfUtilityList(urlsOfUtilityList[i]));
        }
    }

    /**
     * The holder for items of the recycler view
     */
    private class HeapHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;

        public HeapHolder(LayoutInflater inflater, ViewGroup container) {
            super(inflater.inflate(R.layout.item_of_heap_list, container, false));
            imageView = itemView.findViewById(R.id.ivItemOfUtilityList);
            itemView.setOnClickListener(this);
        }

        /**
         * The method loads image using Picasso
         *
         * @param imageUrl is an URL by which will be used in  Picasso load
         */
        public void bind(String imageUrl, Context context) {
            // fit() waits until the ImageView is measured and then scales the image to its bounds,
            // which keeps grid thumbnails from being decoded at full size.
            Picasso.with(context).load(imageUrl).fit().into(imageView);
        }

        @Override
        public void onClick(View v) {
            // Cell n opens page n, because the pager rebuilds the same list from ID_OF_ARRAY in
            // the same order.
            int adapterPosition = getAdapterPosition();
            // Adding to the back stack lets Back restore this grid, which runs onCreateView again
            // and reloads the list.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, FragmentPager.newInstance(ID_OF_ARRAY,adapterPosition)).addToBackStack(FragmentPager.TAG_OF_CLASS).commit();
            // The adapter holds its own reference, so the visible grid keeps working after the
            // field is cleared.
            arrayOfUtilityListItems = null;
        }

        /**
         * Copies each item's URL in list order; an empty input gives an empty list.
         */
        private ArrayList<String> getArrayOfURLs(ArrayList<ItemOfUtilityList> utilityListItemArrayList) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 0; i < utilityListItemArrayList.size(); i++) {
                arrayList.add(utilityListItemArrayList.get(i).getUrl());
            }
            return arrayList;
        }
    }

    /**
     * This is the adapter that will be used for the recycler view
     */
    private class HeapAdapter extends RecyclerView.Adapter<HeapHolder> {
        /**
         * The same list object the fragment field pointed to when the adapter was built.
         */
        ArrayList<ItemOfUtilityList> localArrayOfUtilityListItems;
        /**
         * The activity captured at construction, used both for inflating holders and for Picasso.
         */
        Context currentContext;

        public HeapAdapter(ArrayList<ItemOfUtilityList> localArrayOfUtilityListItems, Context context) {
            this.localArrayOfUtilityListItems = localArrayOfUtilityListItems;
            this.currentContext = context;
        }

        @NonNull
        @Override
        public HeapHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(currentContext);
            return new HeapHolder(layoutInflater, parent);
        }

        @Override
        public void onBindViewHolder(@NonNull HeapHolder holder, int position) {
            ItemOfUtilityList itemOfUtilityList = localArrayOfUtilityListItems.get(position);
            holder.bind(itemOfUtilityList.getUrl(), currentContext);
        }

        @Override
        public int getItemCount() {
            // Reads the adapter's own reference, so the count is unaffected when the fragment
            // field is nulled.
            return localArrayOfUtilityListItems.size();
        }

    }
}
