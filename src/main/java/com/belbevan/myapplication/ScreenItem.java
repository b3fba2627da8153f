/*
 * Holds a title, a description and an int image value, set through the constructor or the setters
 * and read back through the getters, with no checks on any of them.
 */
package com.belbevan.myapplication;

public class ScreenItem {
    /**
     * These fields are package-private, so other classes in this package can read or change them
     * directly, without the setters.
     */
    String Title;
    String Description;
    int ScreenImg;

    public ScreenItem(String title, String description, int screenImg) {
        Title = title;
        Description = description;
        ScreenImg = screenImg;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setScreenImg(int screenImg) {
        ScreenImg = screenImg;
    }

    public String getTitle() {
        return Title;
    }

    public String getDescription() {
        return Description;
    }

    public int getScreenImg() {
        return ScreenImg;
    }
}
