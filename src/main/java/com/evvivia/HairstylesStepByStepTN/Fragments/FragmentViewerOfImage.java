/*
 * Shows a single full image whose URL arrives through newInstance; FragmentPager creates one of
 * these per page.
 */
package com.evvivia.HairstylesStepByStepTN.Fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.evvivia.HairstylesStepByStepTN.Config;
import com.evvivia.HairstylesStepByStepTN.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentViewerOfImage extends Fragment {

    public static final String TAG_OF_CLASS = "FragmentViewerOfImage";

    private ImageView ivMainImage;

    public FragmentViewerOfImage() {
    }

    /**
     * The path is stored in the arguments Bundle under its own key, so it is still there if
     * Android recreates the fragment.
     */
    public static FragmentViewerOfImage newInstance(String path) {
        Bundle bundle = new Bundle();
        bundle.putString(Config.ID_OF_SELECTED_ITEM_FOR_FRAGMENT, path);
        FragmentViewerOfImage fragmentViewerOfImage = new FragmentViewerOfImage();
        fragmentViewerOfImage.setArguments(bundle);
        return fragmentViewerOfImage;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_viewer_of_image, container, false);
        ivMainImage = view.findViewById(R.id.ivFromFragmentViewerOfImage);
        // Picasso loads the image asynchronously and sets it when ready. Without fit(), the image
        // is decoded at its own size rather than scaled to the view.
        Picasso.with(getActivity()).load(getArguments().getString(Config.ID_OF_SELECTED_ITEM_FOR_FRAGMENT)).into(ivMainImage);

        return view;
    }
}
