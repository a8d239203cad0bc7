/*
 * Binds a list of Modular rows into row_title views and turns a tap on a row's image into a
 * FragmentActionListener call that unsets that title. The list can be swapped through
 * updateArrayList, and the listener must be set before any tap.
 */
package com.melvetor.novelthirty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Rows of titles, each with its image; tapping the image of a favourite row unsets that favourite.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    private final Context context;
    private ArrayList<Modular> arrayList;
    /**
     * Null until setFragmentActionListener is called; a tap before that throws
     * NullPointerException in the click handler.
     */
    private FragmentActionListener fragmentActionListener;

    public RecyclerViewAdapter(Context context, ArrayList<Modular> arrayList, int type) {
        this.context = context;
        this.arrayList = arrayList;
    }

    public void setFragmentActionListener(FragmentActionListener fragmentActionListener) {
        this.fragmentActionListener = fragmentActionListener;
    }

    /**
     * Only swaps the reference and notifies nothing, so the caller must notify the adapter before
     * the rows change on screen.
     */
    public void updateArrayList(ArrayList<Modular> arrayList) {
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Modular modular = arrayList.get(position);
        holder.title.setText(modular.getTitle());
        holder.image.setImageResource(modular.getImage());
        // The call always sends flag 0 and id 0, whatever the row. The lambda captures this row's
        // Modular, and rebinding the holder replaces it with the new row's.
        holder.image.setOnClickListener(v -> fragmentActionListener.updateFavList(modular.getTitle(), 0, 0));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Looks up the two views once per inflated row, so binding does not search the view tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_title);
            image = itemView.findViewById(R.id.row_image);
        }
    }
}
