/*
 * Plain holder for one row: StoryDataBase fills in the title and drawable id, and
 * RecyclerViewAdapter binds them to the row's text and image.
 */
package com.melvetor.novelthirty;

/**
 * One row of a titles list: the story's title and its image resource id.
 */
public class Modular {
    private String title;
    private int image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
