/*
 * Adapts HomeListItem rows to the home grid by their itemType, 0 for an ad row and 1 for a picture
 * row, which picks both the inflated layout and the binding. Only picture rows are filled, by
 * loading the record's pic_url into picImage with Glide, while ad rows are inflated and left as
 * their layout defines them.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.wall.great.wallpapermousse.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import app.model.HomeListItem;

/**
 * The home grid: pictures loaded with Glide, and full-width ad rows.
 */
public final class HomeListAdapter extends BaseQuickAdapter<HomeListItem, HomeListAdapter.Holder> {

    public HomeListAdapter(List<HomeListItem> data) {
        super(data);
    }

    @Override
    public int getItemType(HomeListItem item) {
        return item.itemType;
    }

    @Override
    public Holder createHolder(ViewGroup parent, int viewType) {
        // Any viewType other than 0 gets the picture layout, matching HomeListItem, which sets 0
        // only when it holds a native ad.
        int layout = viewType == 0 ? R.layout.item_home_ad : R.layout.item_home_pic;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void convert(Holder holder, HomeListItem item) {
        if (item.itemType == 1) {
            ImageView image = holder.itemView.findViewById(R.id.picImage);
            Glide.with(image).load(item.record.getPic_url()).into(image);
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
