/*
 * Shows an about screen built by the AboutBuilder library, with a photo, a cover and a name drawn
 * as a card.
 */
package com.evvivia.HairstylesStepByStepTN.Fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vansuita.materialabout.builder.AboutBuilder;
import com.evvivia.HairstylesStepByStepTN.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentAbout extends Fragment {


    public FragmentAbout() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater and container go unused, since build() returns the finished view;
        // getActivity() is non-null here because onCreateView runs while the fragment is attached.
        return AboutBuilder.with(getActivity())
                .setPhoto(R.mipmap.profile_picture)
                .setCover(R.mipmap.profile_cover)
                .setName("sdf")
                .setShowAsCard(true)
                .build();
    }
}
