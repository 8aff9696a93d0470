/*
 * Base pager adapter whose subclasses only supply a view per position through getItem.
 * instantiateItem wraps that view in a full-size FrameLayout, adds the wrapper to the pager and
 * returns the wrapper as the page key. Because the key is the view itself, isViewFromObject
 * compares by identity and destroyItem removes that same wrapper.
 */
package gr.garrorel.shellsmart.adapter.home.common;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class ViewPagerAdapter extends PagerAdapter
{
    protected Context mContext;

    public ViewPagerAdapter(Context pContext)
    {
        mContext = pContext;
    }

    @Override
    public void finishUpdate(final ViewGroup pContainer)
    {
        super.finishUpdate(pContainer);
    }

    @Override
    public Object instantiateItem(final ViewGroup pContainer, final int pPosition)
    {

        // The pager calls this again whenever it recreates a page, so the returned view must not
        // already have a parent, or the addView below throws.
        View item = getItem(pPosition);

        FrameLayout layout = new FrameLayout(mContext);
        layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageParams.gravity = Gravity.CENTER;
        item.setLayoutParams(imageParams);

        layout.addView(item);
        pContainer.addView(layout, 0);
        return layout;
    }

    @Override
    public boolean isViewFromObject(final View pView, final Object pObject)
    {
        return pView == pObject;
    }


    @Override
    public void destroyItem(final ViewGroup pContainer, final int pPosition, final Object pObject)
    {
        pContainer.removeView((View) pObject);
    }

    protected abstract View getItem(int id);
}
