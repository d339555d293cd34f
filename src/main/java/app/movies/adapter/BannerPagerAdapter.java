/*
 * Pages a list of image addresses for a ViewPager, one inflated banner view per entry, with each
 * image loaded by Glide. instantiateItem adds the view to the container and returns that same view
 * as the page key, which isViewFromObject compares by identity and destroyItem later removes.
 */
package app.movies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import com.selverex.freemovitrail.R;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    public Context context;
    /**
     * Held by reference, not copied, so getCount follows later changes to the caller's list once
     * the pager is notified.
     */
    public List<String> images;
    public BannerPagerAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key is cast to LinearLayout, so the banner layout's root must be a LinearLayout or
        // this throws ClassCastException.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.banner_image_view_layout,container,false);
        final ImageView imageView = (ImageView) itemView.findViewById(R.id.bannerImage);

        // Loads through the adapter's own context rather than the container's.
        Glide.with(context).load(images.get(position)).into(imageView);
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
