/*
 * Wraps Glide for ImageViews: a null or empty url sets the placeholder at once with no request;
 * otherwise Glide loads the url, showing the placeholder while loading and on error, optionally
 * center-cropped or cut to a circle.
 */
package com.wb.baselib.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/** Loads images with Glide; the placeholder stands while loading, on failure and for no url. */
public class GlideManager {
    private static final GlideManager INSTANCE = new GlideManager();

    public static GlideManager getInstance() {
        return INSTANCE;
    }

    public void setCommonPhoto(ImageView iv, int placeholderRes, Context c, String url, boolean centerCrop) {
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(placeholderRes);
        } else if (centerCrop) {
            Glide.with(c).load(url).placeholder(placeholderRes).error(placeholderRes).centerCrop().into(iv);
        } else {
            Glide.with(c).load(url).placeholder(placeholderRes).error(placeholderRes).into(iv);
        }
    }

    /** A round (avatar) image. */
    public void setGlideRoundTransImage(ImageView iv, int placeholderRes, Context c, String url) {
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(placeholderRes);
        } else {
            Glide.with(c).load(url).placeholder(placeholderRes).error(placeholderRes).transform(new CircleTransform(c)).into(iv);
        }
    }

    private static class CircleTransform extends BitmapTransformation {
        CircleTransform(Context c) {
            super(c);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap src, int outWidth, int outHeight) {
            // Takes the shorter side: a 300x200 bitmap gives size 200 and a square cut from x=50,
            // y=0.
            int size = Math.min(src.getWidth(), src.getHeight());
            Bitmap square = Bitmap.createBitmap(src, (src.getWidth() - size) / 2, (src.getHeight() - size) / 2, size, size);
            // A new ARGB_8888 bitmap starts transparent, so the corners outside the circle stay
            // clear; the result is size by size whatever outWidth and outHeight ask.
            Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // The clamped shader paints the square's pixels inside a circle of radius size/2
            // centred on it, anti-aliased at the edge.
            new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return out;
        }

        @Override
        public String getId() {
            // Glide keys its cache with this id, so it must differ from the ids of other
            // transformations.
            return "baselib.circle";
        }
    }
}
