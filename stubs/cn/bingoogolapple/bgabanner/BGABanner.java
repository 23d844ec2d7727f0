// Stand-in for BGABanner (cn.bingoogolapple.bgabanner): pages one item view per model, inflated
// from the given layout and filled by the Adapter; a tap on an item goes to the Delegate.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends FrameLayout {
    private final ViewPager pager;
    private Adapter adapter;
    private Delegate delegate;

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setPageTransformer(ViewPager.PageTransformer transformer) {
        pager.setPageTransformer(false, transformer);
    }

    /** One page per model, each inflated from layoutResId; tips (one text per page) are not shown. */
    @SuppressWarnings("unchecked")
    public void setData(@LayoutRes int layoutResId, final List<?> models, List<String> tips) {
        final List<View> views = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            final View view = LayoutInflater.from(getContext()).inflate(layoutResId, pager, false);
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) delegate.onBannerItemClick(BGABanner.this, view, models.get(position), position);
                }
            });
            views.add(view);
        }
        // There is no auto-play, looping or indicator here, unlike BGABanner, which by default
        // turns pages on a timer and draws indicator points; this pager just shows the pages in
        // order.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = views.get(position);
                if (adapter != null) adapter.fillBannerItem(BGABanner.this, view, models.get(position), position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }
}
