/*
 * Feeds a RecyclerView from a list of string maps, one row per map. Each row shows the map's
 * "chaptername" value as its title and an image that AQuery loads from the map's "thumb_url"
 * value. Row views are inflated from list_video_row when a holder is created, and are refilled
 * with a new map's data each time the RecyclerView binds that holder to another position.
 */
package com.eltetra.solutions;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.HashMap;

public class RecyclerChapterAdapter extends RecyclerView.Adapter<RecyclerChapterAdapter.MyViewHolder> {

    /**
     * Keeps the title and thumbnail views found once, so binding a row does not search the view
     * tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView thumb_image;
        View myView;

        MyViewHolder(View vi) {
            super(vi);
            myView = vi;
            this.title = vi.findViewById(R.id.title);
            this.thumb_image = vi.findViewById(R.id.list_image);

        }
    }

    private Activity activity;
    private AQuery androidAQuery;
    /**
     * Kept by reference, so its current size is the item count.
     */
    private ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater;

    public RecyclerChapterAdapter(ArrayList<HashMap<String, String>> d, Activity activity, AQuery aQuery) {
        this.data = d;
        this.activity = activity;
        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.androidAQuery = aQuery;
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        HashMap<String, String> chapter = this.data.get(position);
        holder.title.setText(chapter.get("chaptername"));
        // The two true flags turn on AQuery's memory and file caches, 0 asks for no downscaling,
        // and ic_thumbnail is the fallback image.
        this.androidAQuery.id(holder.thumb_image).image(chapter.get("thumb_url"), true, true, 0, R.drawable.ic_thumbnail);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent is passed so the row's layout params apply, and false leaves attaching the
        // row to the RecyclerView.
        MyViewHolder holder = new MyViewHolder(this.inflater.inflate(R.layout.list_video_row, parent, false));

        return holder;

    }
}
