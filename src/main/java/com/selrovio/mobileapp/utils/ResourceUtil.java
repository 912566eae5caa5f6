package com.selrovio.mobileapp.utils;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.selrovio.mobileapp.general.AppAdapter;

/**
 * Colours, drawables and images from the app's resources.
 */
public final class ResourceUtil {

    private ResourceUtil() {
    }

    public static int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(AppAdapter.context(), colorRes);
    }

    public static Drawable getDrawable(@DrawableRes int drawableRes) {
        return ContextCompat.getDrawable(AppAdapter.context(), drawableRes);
    }

    /**
     * Returns a tinted copy, so other users of the same drawable keep their own colour.
     */
    public static Drawable getDrawableWithTint(@DrawableRes int drawableRes, @ColorRes int colorRes) {
        Drawable drawable = getDrawable(drawableRes);
        if (drawable == null) {
            return null;
        }
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, getColor(colorRes));
        return drawable;
    }

    /**
     * Tints the icon of every item of the menu.
     */
    public static void colorMenuItem(Menu menu, @ColorRes int colorRes) {
        if (menu == null) {
            return;
        }
        int color = getColor(colorRes);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null) {
                icon = DrawableCompat.wrap(icon.mutate());
                DrawableCompat.setTint(icon, color);
                item.setIcon(icon);
            }
        }
    }

    public static void loadImgWithGlide(ImageView imageView, String url, @DrawableRes int placeholder) {
        loadImgWithGlide(imageView, url, placeholder, false);
    }

    /**
     * Loads the image at url, showing the placeholder while loading and when the url is empty or
     * fails; circle crops it when asked.
     */
    public static void loadImgWithGlide(ImageView imageView, String url, @DrawableRes int placeholder, boolean isCircle) {
        if (imageView == null) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(imageView)
                .load(TextUtil.isEmpty(url) ? null : url)
                .placeholder(placeholder)
                .error(placeholder)
                .fallback(placeholder);
        if (isCircle) {
            request = request.circleCrop();
        }
        request.into(imageView);
    }
}
