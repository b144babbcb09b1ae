/*
 * Loads images into ImageViews through Glide, applying shared placeholder and error images and a
 * choice of shape (center crop, circle, rounded corners, rounded top corners). getInstance must be
 * called first, because it stores the application context in a static field that every load method
 * reads; while that field is null, each load method returns without starting a request. Each
 * method builds a fresh RequestOptions, passes the model (URL string, Drawable, Bitmap or any
 * object) to Glide, and targets the given view.
 */
package com.dalmelor.exchanges.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dalmelor.exchanges.R;
import com.dalmelor.exchanges.common.widgets.GlideCircleTransform;
import com.dalmelor.exchanges.common.widgets.GlideRoundTopTransform;
import com.dalmelor.exchanges.common.widgets.GlideRoundTransform;

/**
 * Glide加载图片的工具类
 */
public class GlideUtils {
    /**
     * Application context used by every load method; replaced on each getInstance call.
     */
    static Context activity;
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    static GlideUtils glideUtils;

    public static GlideUtils getInstance(Context act) {
        if (glideUtils == null) {
            glideUtils = new GlideUtils();
        }
        // Storing the application context rather than the caller's context means requests follow
        // the application's lifecycle, not the calling screen's.
        activity = act.getApplicationContext();
        return glideUtils;
    }

    /**
     *
     * 不剪切
     * @param url
     * @param iv
     */
    public void loadNoCrop(String url, ImageView iv) {
        // Without a transform in the options, Glide fits the image according to the view's own
        // scale type.
        if (activity != null) {
            Glide.with(activity).load(url)
                    .apply(new RequestOptions()
                                    .error(R.mipmap.ic_image_place_holder)
                                    .placeholder(R.mipmap.ic_image_place_holder)
                    )
                    .into(iv);
        }

    }
    /**
     * 根据url加载图片
     *
     * @param url
     * @param iv
     */
    public void load(String url, ImageView iv) {
        // centerCrop fills the whole view and trims the overflow; the same mipmap appears while
        // loading and when loading fails.
        if (activity != null) {
            Glide.with(activity).load(url)
                    .apply(new RequestOptions()
                                    .centerCrop()
                                    .error(R.mipmap.ic_image_place_holder)
                                    .placeholder(R.mipmap.ic_image_place_holder)
                    )
                    .into(iv);
        }

    }
    /**
     * Same options as the URL overload, applied to an in-memory Drawable.
     */
    public void load(Drawable drawable, ImageView iv) {
        if (activity != null) {
            Glide.with(activity).load(drawable)
                    .apply(new RequestOptions()
                                    .centerCrop()
                                    .error(R.mipmap.ic_image_place_holder)
                                    .placeholder(R.mipmap.ic_image_place_holder)
                    )
                    .into(iv);
        }

    }


    /**
     * Same as load, but the avatar mipmap is used as the placeholder and error image.
     */
    public void loadOptional(String url, ImageView iv) {
        if (activity != null) {
            Glide.with(activity).load(url)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .error(R.mipmap.mine_head)
                            .placeholder(R.mipmap.mine_head))
                    .into(iv);
        }

    }
    /**
     * 圆形 根据url加载图片
     *
     * @param url
     * @param iv
     */
    public void loadCircle1(String url, ImageView iv) {
        // Crops to a circle through GlideCircleTransform and shows the avatar mipmap while loading
        // or on failure.
        if (activity != null) {
            Glide.with(activity).load(url)
                    .apply(new RequestOptions().centerCrop()
                            .transform(new GlideCircleTransform(activity))
                            .error(R.mipmap.mine_head)
                            .placeholder(R.mipmap.mine_head)
                            )

                    .into(iv);
        }

    }

    /**
     * 圆形 根据url加载图片
     *
     * @param url
     * @param iv
     */
    public void loadCircle2(String url, ImageView iv) {
        // Placeholder and error are the drawable the view already shows, so the old image stays
        // until the new one arrives or the load fails; dontAnimate stops the fade between them.
        if (activity != null) {
            Glide.with(activity).load(url)
                    .apply(new RequestOptions().centerCrop()
                            .transform(new GlideCircleTransform(activity))
                            .dontAnimate()
                            .error(iv.getDrawable())
                            .placeholder(iv.getDrawable())
                    )
                    .into(iv);
        }

    }


    /**
     * Passes 2 and the theme_white color to GlideCircleTransform, with the avatar mipmap as
     * placeholder and error.
     */
    public void loadCircle(String url, ImageView iv) {
        if (activity != null) {
            Glide.with(activity).load(url)
                    .apply(new RequestOptions().centerCrop()
                            .transform(new GlideCircleTransform(activity, 2, activity.getResources().getColor(R.color.theme_white)))
                            .error(R.mipmap.mine_head)
                            .placeholder(R.mipmap.mine_head)

                    )
                    .into(iv);
        }
    }


    /**
     * Color is a color resource id, resolved through getResources().getColor; a raw ARGB value
     * will not be found as a resource.
     */
    public void loadCircleView(String url, ImageView iv, int Color) {
        if (activity != null) {
            Glide.with(activity).load(url)
                    .apply(new RequestOptions().centerCrop()
                            .transform(new GlideCircleTransform(activity, 2, activity.getResources().getColor(Color)))
                            .error(R.mipmap.mine_head)
                            .placeholder(R.mipmap.mine_head)

                    )
                    .into(iv);
        }
    }
    /**
     * Identical options to loadCircle.
     */
    public void loadCircleView(String url, ImageView iv) {
        if (activity != null) {
            Glide.with(activity).load(url)
                    .apply(new RequestOptions().centerCrop()
                            .transform(new GlideCircleTransform(activity, 2, activity.getResources().getColor(R.color.theme_white)))
                            .error(R.mipmap.mine_head)
                            .placeholder(R.mipmap.mine_head)

                    )
                    .into(iv);
        }
    }
    /**
     * 圆角 根据url加载图片
     *
     * @param url
     * @param iv
     */
    public void loadRound(String url, ImageView iv, int roundingRadius) {
        // transforms applies CenterCrop first and GlideRoundTransform second, so the corners are
        // applied to the already cropped bitmap.
        if (activity != null) {
            Glide.with(activity).load(url)
                    .apply(new RequestOptions().centerCrop()
                            .transforms(new CenterCrop(), new GlideRoundTransform(activity, roundingRadius))
                            .error(R.mipmap.ic_image_place_holder)
                            .placeholder(R.mipmap.ic_image_place_holder)

                    )
                    .into(iv);
        }

    }
    /**
     * Drawable overload with the same crop-then-round order.
     */
    public void loadRound(Drawable drawable, ImageView iv, int roundingRadius) {
        if (activity != null) {
            Glide.with(activity).load(drawable)
                    .apply(new RequestOptions().centerCrop()
                            .transforms(new CenterCrop(), new GlideRoundTransform(activity, roundingRadius))
                            .error(R.mipmap.ic_image_place_holder)
                            .placeholder(R.mipmap.ic_image_place_holder)

                    )
                    .into(iv);
        }

    }

    /**
     * Accepts any Glide model, not only a URL string, and uses a fixed value of 12 for
     * GlideRoundTopTransform. DiskCacheStrategy.ALL caches both the source data and the
     * transformed result.
     */
    public void loadRoundTop(Object url, ImageView iv) {
        if (activity != null) {
            Glide.with(activity).load(url)
                    .apply(new RequestOptions().centerCrop()
                            .transform(new GlideRoundTopTransform(activity, 12))
                            .error(R.mipmap.ic_image_place_holder)
                            .placeholder(R.mipmap.ic_image_place_holder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .into(iv);
        }

    }

    /**
     * 圆角 根据url加载图片
     *
     * @param url
     * @param iv
     */
    public void loadRound(String url, ImageView iv) {

        // Default rounding radius of 10.
        loadRound(url, iv, 10);

    }

    /**
     * Bitmap counterpart of loadCircle2: keeps the view's current drawable as placeholder and
     * error, with no animation.
     */
    public void loadCircleBitmap(Bitmap url, ImageView iv) {
        if (activity != null) {
            Glide.with(activity).load(url)
                    .apply(new RequestOptions().centerCrop()
                            .transform(new GlideCircleTransform(activity))
                            .dontAnimate()
                            .error(iv.getDrawable())
                            .placeholder(iv.getDrawable())
                    )
                    .into(iv);
        }

    }


    /**
     * Bitmap counterpart of loadCircleView(String, ImageView).
     */
    public void loadCircleView(Bitmap url, ImageView iv) {
        if (activity != null) {
            Glide.with(activity).load(url)
                    .apply(new RequestOptions().centerCrop()
                            .transform(new GlideCircleTransform(activity, 2, activity.getResources().getColor(R.color.theme_white)))
                            .error(R.mipmap.mine_head)
                            .placeholder(R.mipmap.mine_head)

                    )
                    .into(iv);
        }
    }


    /**
     * Chooses the model: a null or empty url loads the bitmap, and any other url loads the url.
     * For example, url "" with a bitmap shows that bitmap. Both branches pass 1 and the line_bg
     * color to GlideCircleTransform.
     */
    public void loadCircleViewGray(String url, Bitmap bitmap, ImageView iv) {
        if (activity != null) {

            if (TextUtils.isEmpty(url)) {

                Glide.with(activity).load(bitmap)
                        .apply(new RequestOptions().centerCrop()
                                .transform(new GlideCircleTransform(activity, 1, activity.getResources().getColor(R.color.line_bg)))
                                .error(R.mipmap.mine_head)
                                .placeholder(R.mipmap.mine_head)
                        )
                        .into(iv);
            } else {
                Glide.with(activity).load(url)
                        .apply(new RequestOptions().centerCrop()
                                .transform(new GlideCircleTransform(activity, 1, activity.getResources().getColor(R.color.line_bg)))
                                .error(R.mipmap.mine_head)
                                .placeholder(R.mipmap.mine_head)
                        )
                        .into(iv);

            }
        }

    }


    /**
     * Crops, then rounds with 3, and shows the loading-proof mipmap while loading and on failure.
     */
    public void loadReloadComplaint(Drawable drawable, ImageView iv) {
        if (activity != null) {
            Glide.with(activity).load(drawable)
                    .apply(new RequestOptions().centerCrop()
                            .transforms(new CenterCrop(), new GlideRoundTransform(activity, 3))
                            .error(R.mipmap.ic_loading_proof)
                            .placeholder(R.mipmap.ic_loading_proof)

                    )
                    .into(iv);
        }

    }
    /**
     * String overload of the same request; the string is passed to Glide as its model.
     */
    public void loadReloadComplaint(String drawable, ImageView iv) {
        if (activity != null) {
            Glide.with(activity).load(drawable)
                    .apply(new RequestOptions().centerCrop()
                            .transforms(new CenterCrop(), new GlideRoundTransform(activity, 3))
                            .error(R.mipmap.ic_loading_proof)
                            .placeholder(R.mipmap.ic_loading_proof)
                    )
                    .into(iv);
        }

    }
}
