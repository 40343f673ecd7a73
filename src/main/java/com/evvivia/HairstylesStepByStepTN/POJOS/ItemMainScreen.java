package com.evvivia.HairstylesStepByStepTN.POJOS;

/**
 * One category of the groups grid: its name and the URL of its image.
 */
public class ItemMainScreen {

    private String title;
    private String urlOfImage;

    /**
     * Both values are stored as given, and null is not checked.
     */
    public ItemMainScreen(String title, String urlOfImage) {
        this.title = title;
        this.urlOfImage = urlOfImage;
    }

    public String getTitle() {
        return title;
    }

    public String getUrlOfImage() {
        return urlOfImage;
    }
}
