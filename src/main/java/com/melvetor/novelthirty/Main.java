/*
 * Builds a pager with one page, the favourites list, and starts an ad load when the activity is
 * created. Favourite changes that come in through FragmentActionListener are written to
 * StoryDataBase and then passed on to that same page.
 */
package com.melvetor.novelthirty;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

/**
 * The app's start: a pager holding the favourites page, and an interstitial ad.
 */
public class Main extends FragmentActivity implements FragmentActionListener {

    /**
     * This is the same instance the adapter holds, and updateFavList relies on onCreate having set
     * it.
     */
    private TitlesListFav titlesListFav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // As in TitlesListFav, no state is restored, so the pager's page is the one made here.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.view_pager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        titlesListFav = new TitlesListFav();
        adapter.AddLists(titlesListFav, "المفضلة");
        viewPager.setAdapter(adapter);
        new UnityAd(this).loadAd();
    }

    @Override
    public void updateFavList(String title, int is_fav, int id) {
        StoryDataBase.getInstance(this).setFavorite(title, is_fav);
        titlesListFav.updateFavList(title, is_fav, id);
    }
}
