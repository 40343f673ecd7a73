/*
 * Stand-in for the MaterialAbout library's AboutBuilder, which no registry here serves. It builds
 * a plain about view from what its caller sets: the cover image, the photo and the name, inside a
 * card when asked to.
 */
package com.vansuita.materialabout.builder;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The setters only store values, and build() lays out the cover, photo and name vertically in a
 * LinearLayout sized by screen density. It wraps that layout in a CardView only after
 * setShowAsCard(true); otherwise it returns the layout itself.
 */
public class AboutBuilder {

    private final Context context;
    private int photo;
    private int cover;
    private String name;
    private boolean showAsCard;

    private AboutBuilder(Context context) {
        this.context = context;
    }

    public static AboutBuilder with(Context context) {
        return new AboutBuilder(context);
    }

    public AboutBuilder setPhoto(int photo) {
        this.photo = photo;
        return this;
    }

    public AboutBuilder setCover(int cover) {
        this.cover = cover;
        return this;
    }

    public AboutBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public AboutBuilder setShowAsCard(boolean showAsCard) {
        this.showAsCard = showAsCard;
        return this;
    }

    public View build() {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView coverView = new ImageView(context);
        coverView.setImageResource(cover);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        layout.addView(coverView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (120 * density));

        ImageView photoView = new ImageView(context);
        photoView.setImageResource(photo);
        layout.addView(photoView, (int) (96 * density), (int) (96 * density));

        TextView nameView = new TextView(context);
        nameView.setText(name);
        nameView.setTextSize(22);
        nameView.setGravity(Gravity.CENTER);
        nameView.setPadding(0, (int) (8 * density), 0, (int) (16 * density));
        layout.addView(nameView);

        if (!showAsCard) {
            return layout;
        }
        CardView card = new CardView(context);
        card.setUseCompatPadding(true);
        card.addView(layout);
        return card;
    }
}
