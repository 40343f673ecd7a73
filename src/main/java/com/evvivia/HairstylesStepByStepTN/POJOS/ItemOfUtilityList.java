package com.evvivia.HairstylesStepByStepTN.POJOS;

import com.orm.SugarRecord;

/**
 * One image of a category; saved, it is a favorite in Sugar's database.
 */
public class ItemOfUtilityList extends SugarRecord {

    /**
     * Sugar saves this field as a column of the record's table.
     */
    private String url;

    /**
     * Sugar creates records read from the database through this constructor.
     */
    public ItemOfUtilityList() {
    }

    public ItemOfUtilityList(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
