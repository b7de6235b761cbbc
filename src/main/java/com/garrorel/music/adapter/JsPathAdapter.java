/*
 * Lays out book entries as a path of station views, one per row, with the layout alternating by
 * even and odd position. A tap on a station plays a sound effect, then sends a signed-out user to
 * login. For a signed-in user it opens the part screen for that book and makes it the single
 * current entry, saving its index, before redrawing every row.
 */
package com.garrorel.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrorel.music.R;
import com.garrorel.music.bean.BaseBookBean;
import com.garrorel.music.ui.login.vertical.LoginVerticalActivity;
import com.garrorel.music.ui.music.path.JSPartActivityV2;
import com.garrorel.music.ui.music.path.MusicStationV2View;

import app.audio.SoundEffectPlayer;
import app.util.UserPrefs;

import java.util.List;

public class JsPathAdapter extends RecyclerView.Adapter<JsPathAdapter.ViewHolder> {

    public List<BaseBookBean> items;
    public Context context;

    public JsPathAdapter(List<BaseBookBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.msv)
        public MusicStationV2View msv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_js_path, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final BaseBookBean data = items.get(position);

        holder.msv.bindData(data);
        holder.msv.layoutPoints(position, position % 2 == 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundEffectPlayer.getInstance().play(5);
                if (!UserPrefs.isLoggedIn()) {
                    LoginVerticalActivity.Companion.start(context);
                } else {
                    JSPartActivityV2.start(context, data);
                    // For example, tapping position 3 while position 1 is current clears every
                    // flag, sets 3 and stores 3 under JS_INDEX; tapping the current entry changes
                    // no flags but still redraws.
                    if (!items.get(position).isCurrent) {
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).isCurrent = false;
                        }
                        items.get(position).isCurrent = true;
                        UserPrefs.setGlobalInt("JS_INDEX", position);
                    }
                    // Every row is redrawn since the previously current entry can be anywhere in
                    // the list.
                    notifyDataSetChanged();
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
