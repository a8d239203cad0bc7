/*
 * Runs Main under Robolectric against a database that is seeded before each test with three
 * stories, two of them favourites. The helpers reach the pager, its single favourites page and the
 * titles its list would show. The tests check the pager's set-up, the tap that unsets a favourite
 * through Main, how the page places and removes rows by id, and the ad load.
 */
package com.melvetor.novelthirty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Starts the app as it starts on a device: Main with its pager. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    private StoryDataBase dataBase;

    @Before
    public void putStories() {
        dataBase = StoryDataBase.getInstance(RuntimeEnvironment.getApplication());
        Object[][] stories = {{1, "first", 1}, {2, "second", 0}, {3, "third", 1}};
        for (Object[] story : stories)
            dataBase.getWritableDatabase().execSQL("INSERT OR REPLACE INTO stories (id, title, is_fav) VALUES (?, ?, ?)", story);
    }

    private static Main start() {
        // setup drives the activity through create, start and resume, so the page's view exists
        // when the test reads it.
        return Robolectric.buildActivity(Main.class).setup().get();
    }

    private static ViewPager pager(Main main) {
        return main.findViewById(R.id.view_pager);
    }

    private static TitlesListFav page(Main main) {
        // Relies on getItem(0) returning the TitlesListFav instance that Main added, not a new
        // one.
        return (TitlesListFav) ((ViewPagerAdapter) pager(main).getAdapter()).getItem(0);
    }

    /** The titles that the list's rows show, bound through its adapter. */
    private static List<String> titles(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is bound for every position, so rows that are not laid out on screen
            // are still counted.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, 0);
            adapter.bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.row_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void startsWithTheFavouritesPage() {
        Main main = start();
        assertEquals(1, pager(main).getAdapter().getCount());
        assertEquals("المفضلة", pager(main).getAdapter().getPageTitle(0));
        assertTrue(page(main).isResumed());
    }

    @Test
    public void listsFavouritesAndTappingTheIconUnsetsOne() {
        Main main = start();
        View page = page(main).getView();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertEquals(View.GONE, page.findViewById(R.id.updbutt_layout).getVisibility());
        // Both favourites are laid out as children; second has flag 0 and is not listed.
        assertEquals(2, list.getChildCount());
        assertEquals(Arrays.asList("first", "third"), titles(list));

        // The first row is first. Its image tap goes through Main, which writes flag 0 to the
        // database and updates the page.
        list.getChildAt(0).findViewById(R.id.row_image).performClick();
        assertEquals(Arrays.asList("third"), titles(list));
        // Checks the database write made through Main, not only the list.
        assertFalse(dataBase.is_favorite(1));
    }

    @Test
    public void updateFavListPlacesAndRemovesRows() {
        TitlesListFav page = page(start());
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        // Calls the page directly and bypasses Main, so these calls leave the database unchanged.
        page.updateFavList("second", 1, 0);
        assertEquals(Arrays.asList("first", "second", "third"), titles(list));
        page.updateFavList("second", 0, 0);
        assertEquals(Arrays.asList("first", "third"), titles(list));
        // Unsets first in the database only. The next assertion still lists first, so the page is
        // expected to keep its own rows rather than reload them.
        dataBase.setFavorite("first", 0);
        // The expected orders show that id 0 puts a title at the top and id 1 puts it right after
        // the row of story 1.
        page.updateFavList("new", 1, 0);
        assertEquals(Arrays.asList("new", "first", "third"), titles(list));
        page.updateFavList("after first", 1, 1);
        assertEquals(Arrays.asList("new", "first", "after first", "third"), titles(list));
        // Adding a title that is already listed and then removing it once is expected to leave no
        // copy of it.
        page.updateFavList("third", 1, 3);
        page.updateFavList("third", 0, 0);
        assertEquals(Arrays.asList("new", "first", "after first"), titles(list));
    }

    @Test
    public void loadAdLeavesTheAdLoaded() {
        UnityAd ad = new UnityAd(start());
        ad.loadAd();
        // The stub UnityAds reports to its listener before load returns, so the result is already
        // known here.
        assertTrue(ad.isLoaded());
    }
}
