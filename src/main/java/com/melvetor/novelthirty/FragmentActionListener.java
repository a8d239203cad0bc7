/*
 * Callback by which a row reports a title's new favourite flag and an id.
 */
package com.melvetor.novelthirty;

/**
 * Told when a story's favourite flag changes; Main implements it.
 */
public interface FragmentActionListener {
    void updateFavList(String title, int is_fav, int id);
}
