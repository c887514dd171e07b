package top.jallelor.chat.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CardPageTransformer implements ViewPager.PageTransformer
{
    private static float minScale = 0.85f;
    private static float edgeFactor = 0.5f;

    @Override
    public void transformPage(View page, float position)
    {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();

        // Pages outside [-1, 1] only have their alpha reset. Their scale and translation keep
        // whatever was last set.
        if (position < -1)
        { // [-Infinity,-1)
          // This page is way off-screen to the left.
            page.setAlpha(1);

        }
        else if (position <= 1)
        { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(minScale, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0)
            {
                // For a 1000x1600 page at scale 0.85, horzMargin is 75 and vertMargin is 120. The
                // shift is then 75 - 60 = 15 toward the centre.
                page.setTranslationX(horzMargin - vertMargin / 2);
            }
            else
            {
                page.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between minScale and 1)
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

            page.setAlpha(1);

        }
        else
        { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(1);
        }
    }
}
