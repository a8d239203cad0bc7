/*
 * Shows the favourite titles stored in StoryDataBase as a RecyclerView list and keeps that list in
 * step when favourites change. Once the view exists, onViewCreated calls initializeAdapter, which
 * runs run(). run() hides the update card, loads getFavTitles into arrayList and builds a fresh
 * RecyclerViewAdapter in mode 1 around that list. updateFavList and removeItem then edit arrayList
 * in place and notify the adapter after each insert or removal, so they need run() to have
 * finished first. onActivityCreated gives the hosting Main activity to the adapter as its action
 * listener.
 */
package com.melvetor.novelthirty;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

public  class TitlesListFav extends Fragment implements Runnable {

    private RecyclerView recyclerView;
    /**
     * The list the adapter displays; every edit below is followed by a notify call and
     * updateArrayList so the adapter's positions match it.
     */
    private ArrayList<Modular> arrayList;
    private RecyclerViewAdapter recyclerViewAdapter;
    private StoryDataBase dataBase;
    private SwipeRefreshLayout swipeLayout;
    View view;
    Context context = getContext();

    private FragmentActionListener fragmentActionListener;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_titles_list, container, false);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Context is read again here, now that the fragment is attached, and reused for the layout
        // manager and the database.
        context = getContext();
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        dataBase = StoryDataBase.getInstance(context);
        initializeAdapter();
        initSwipeLayout();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host activity to be Main. The adapter already exists at this point
        // because onViewCreated ran run() earlier.
        fragmentActionListener = (Main) getActivity();
        recyclerViewAdapter.setFragmentActionListener(fragmentActionListener);
    }

    public void setUI(FragmentActionListener fragmentActionListener) {
        this.fragmentActionListener = fragmentActionListener;
    }

    /**
     * An is_fav of 1 adds a favourite row. With a non-zero id, the new row goes right after the
     * row whose title matches the stored title for that id; if no row matches, nothing is added.
     * With id 0, the row goes at position 0, or at 1 when dataBase.is_favorite(1) is true. Any
     * other is_fav removes every row titled title.
     */
    public void updateFavList(String title, int is_fav, int id) {
        if (is_fav == 1) {
            if (id != 0) {
                for (int j = 0; j < arrayList.size(); j++) {
                    // For example, with rows [A, B] and id mapping to A, the new row lands at
                    // index 1, giving [A, new, B].
                    if (dataBase.getTitleById(id).equals(arrayList.get(j).getTitle())) {
                        Modular modular = new Modular();
                        modular.setTitle(title);
                        modular.setImage(R.drawable.ic_favorite);
                        arrayList.add(j + 1, modular);
                        recyclerViewAdapter.notifyItemInserted(j + 1);
                        recyclerViewAdapter.updateArrayList(arrayList);
                        return;
                    }
                }
            } else {
                if (dataBase == null)
                    dataBase = StoryDataBase.getInstance(getContext());
                int pos = 0;
                if (dataBase.is_favorite(1))
                    pos = 1;
                Modular modular = new Modular();
                modular.setTitle(title);
                modular.setImage(R.drawable.ic_favorite);
                arrayList.add(pos, modular);
                recyclerViewAdapter.notifyItemInserted(pos);
                recyclerViewAdapter.updateArrayList(arrayList);
            }
        } else {
            for (int j = 0; j < arrayList.size(); j++) {
                if (title.equals(arrayList.get(j).getTitle())) {
                    arrayList.remove(j);
                    recyclerViewAdapter.notifyItemRemoved(j);
                    recyclerViewAdapter.updateArrayList(arrayList);
                    // Stepping j back re-checks the row that slid into slot j, so adjacent
                    // duplicates are also removed: [X, X, Y] with title X ends as [Y].
                    j--;
                }
            }
        }
    }

    public void upadteAllList() {
        recyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * position must be a valid index into arrayList, or remove throws IndexOutOfBoundsException.
     */
    public void removeItem(int position, int id) {
        arrayList.remove(position);
        recyclerViewAdapter.notifyItemRemoved(position);
        recyclerViewAdapter.updateArrayList(arrayList);
    }

    public void initializeAdapter() {
        run();
    }

    @Override
    public void run() {
        context = getContext();
        CardView cardView = view.findViewById(R.id.updbutt_layout);
        cardView.setVisibility(View.GONE);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        dataBase = StoryDataBase.getInstance(context);
        if (arrayList != null)
            arrayList.clear();
        arrayList = dataBase.getFavTitles();
        recyclerViewAdapter = new RecyclerViewAdapter(context, arrayList, 1);
        recyclerViewAdapter.setFragmentActionListener(fragmentActionListener);
        recyclerView.setAdapter(recyclerViewAdapter);
    }

    private void initSwipeLayout() {

    }
}
