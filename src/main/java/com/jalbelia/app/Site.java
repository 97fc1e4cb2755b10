package com.jalbelia.app;

/**
 * One entry of the chooser, filled from a child of "sites" in the database; an entry with isAd
 * set names an app in the store.
 */
public class Site {
    /**
     * Public fields are filled from the database child's keys of the same names.
     */
    public String name;
    public String link;
    public boolean isAd;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
