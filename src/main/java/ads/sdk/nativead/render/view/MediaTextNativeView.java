/*
 * Builds a native ad view from three stacked layers (a media container, a colored background and a
 * text view) and places them from a JSON layout. initViews creates the layers and sets their ids.
 * It must run before the other methods, since each of them reads the fields it sets.
 * setImageViewParams or setMediaViewParams fills the media container. applyLayout reads the layout
 * string, sizes this view to the box that holds all three rectangles and offsets each layer inside
 * that box. It then adds the logo row to the media container and hands the three layers to
 * inherited code.
 */
package ads.sdk.nativead.render.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jh.cjdwjs.mi.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.sdk.nativead.render.AdSlot;
import ads.sdk.nativead.render.base.BaseNativeView;
import ads.sdk.nativead.render.layout.ViewArranger;
import app.ui.message.AdFactory.LogUtil;
import ads.shared.core.util.text.StringCodec;
import ads.shared.core.util.text.TextCodec;

public class MediaTextNativeView extends BaseNativeView {
    /**
     * Direct child of this view that holds the three layers. It wraps its content, so its size
     * comes from the layers' layout params.
     */
    public FrameLayout rootLayout;
    /**
     * Holds the ad image or media view and, once applyLayout has run, the logo row in its
     * bottom-right corner.
     */
    public FrameLayout mediaContainer;//mws
    public View backgroundView;//etj
    public TextView textView;// uhz 内容
    /**
     * Horizontal row for the logo. applyLayout makes it a child of mediaContainer, not of
     * rootLayout.
     */
    public LinearLayout logoLayout;// ivj
    public MediaTextNativeView(@NonNull Context context, AdSlot adSlot) {
        super(context, adSlot);
        LogUtil.log(TextCodec.decode(new byte[]{}, 114), TextCodec.decode(new byte[]{}, 152)+adSlot);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // The image fills the media container, and FIT_CENTER scales the bitmap to fit inside it
        // while keeping its aspect ratio.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setId(R.id.pkn);
        imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        imageParams.gravity = Gravity.CENTER;
        mediaContainer.addView(imageView, imageParams);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        // A supplied media view gets the same full-size, centered params as the bitmap path.
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        imageParams.gravity = Gravity.CENTER;
        mediaContainer.addView(mediaView, imageParams);
    }

    @Override
    public String getTemplateName() {
        return TextCodec.decode(new byte[]{}, 96);
    }

    @Override
    public void initViews() {
        mediaContainer = new FrameLayout(getContext());
        backgroundView = new View(getContext());
        textView = new TextView(getContext());
        rootLayout = new FrameLayout(getContext());
        logoLayout = new LinearLayout(getContext());
        logoLayout.setOrientation(LinearLayout.HORIZONTAL);
        // FrameLayout draws later children on top, so the text covers the background and the
        // background covers the media container.
        rootLayout.addView(mediaContainer);
        rootLayout.addView(backgroundView);
        rootLayout.addView(textView);
        addView(rootLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        mediaContainer.setId(R.id.mws);
        backgroundView.setId(R.id.etj);
        textView.setId(R.id.uhz);
        //设置默认背景色，当json中没有配置color时候用
        backgroundView.setBackgroundColor(Color.TRANSPARENT);
        textView.setBackgroundColor(Color.TRANSPARENT);
        logoLayout.setId(R.id.ivj);
        // The arranger gets the ids set above: text as the left view, media as the independent
        // view and the logo row as the right view. It is then kept in the inherited exitGameTask
        // field.
        ViewArranger opposite = new ViewArranger(rootLayout);
        opposite.setLeftViewId(R.id.uhz);
        opposite.setIndependentViewId(R.id.mws);
        opposite.setRightViewId(R.id.ivj);
        exitGameTask = opposite;
    }

    @Override
    public boolean applyLayout() {
        try {
            // A malformed layout string makes the JSONObject constructor throw JSONException. That
            // skips all sizing below but not the logo steps after the catch.
            String jsonString = plugins.getString(StringCodec.decode(new byte[]{}, 33));
            JSONObject jsonObject = new JSONObject(jsonString);
            LogUtil.log(StringCodec.decode(new byte[]{}, 30), StringCodec.decode(new byte[]{}, 241) + jsonString);
            JSONObject mediaJson = jsonObject.optJSONObject(StringCodec.decode(new byte[]{}, 85));
            JSONArray itemJsonArray = jsonObject.optJSONArray(StringCodec.decode(new byte[]{}, 153));
            // Layout is applied only when there is a media object and at least one item. The first
            // item is the background rectangle and the optional second is the text rectangle.
            // Otherwise the layers keep the params from initViews.
            if(itemJsonArray != null && itemJsonArray.length() > 0 && mediaJson != null) {
                JSONObject imageJson = itemJsonArray.optJSONObject(0);
                JSONObject textJson = null;
                if(itemJsonArray.length() > 1) {
                    textJson = itemJsonArray.optJSONObject(1);
                    if(textJson != null) {
                        String text_bg_color = textJson.optString(StringCodec.decode(new byte[]{}, 67));
                        // The color is applied only when the value is non-empty and contains the
                        // decoded marker; otherwise the transparent default stays.
                        if (!TextUtils.isEmpty(text_bg_color) && text_bg_color.contains(TextCodec.decode(new byte[]{}, 10))) {
                            textView.setBackgroundColor(Color.parseColor(text_bg_color));
                        }
                    }
                }
                String img_bg_color = imageJson.optString(StringCodec.decode(new byte[]{}, 38));
                if (!TextUtils.isEmpty(img_bg_color) && img_bg_color.contains(StringCodec.decode(new byte[]{}, 39))) {
                    backgroundView.setBackgroundColor(Color.parseColor(img_bg_color));
                }


                //图片
                int icon_left = imageJson.optInt(TextCodec.decode(new byte[]{}, 101));
                int icon_top = imageJson.optInt(TextCodec.decode(new byte[]{}, 52));
                int icon_width = imageJson.optInt(TextCodec.decode(new byte[]{}, 202));
                int icon_height = imageJson.optInt(StringCodec.decode(new byte[]{}, 117));
                // The right and bottom edges are derived from the origin plus the size. optInt
                // yields 0 for a missing key, so an absent width makes the rectangle zero wide.
                int icon_right = icon_left + icon_width;
                int icon_bottom = icon_top + icon_height;
                // 文字
                int text_left = icon_left;
                int text_top = icon_top;
                int text_right = icon_right;
                int text_bottom = icon_bottom;
                // Without a second item, the text rectangle keeps the background rectangle, so the
                // text covers the background exactly.
                if(textJson != null) {
                    text_left = textJson.optInt(TextCodec.decode(new byte[]{}, 3));
                    text_top = textJson.optInt(TextCodec.decode(new byte[]{}, 230));
                    int text_width = textJson.optInt(StringCodec.decode(new byte[]{}, 76));
                    int text_height = textJson.optInt(StringCodec.decode(new byte[]{}, 60));
                    text_right = text_left + text_width;
                    text_bottom = text_top + text_height;
                }

                int left = mediaJson.optInt(TextCodec.decode(new byte[]{}, 172));
                int top = mediaJson.optInt(TextCodec.decode(new byte[]{}, 125));
                int width = mediaJson.optInt(TextCodec.decode(new byte[]{}, 83));
                int height = mediaJson.optInt(StringCodec.decode(new byte[]{}, 29));

                //获取总布局
                int main_top = Math.min(Math.min(icon_top, text_top), top);
                // The view's box is the union of the background, text and media rectangles.
                // Example: background at left 10, top 20, 100 by 50, no text item, and media at
                // 0,0 sized 120 by 60. That gives top 0, left 0, right max(110,120)=120 and bottom
                // max(70,60)=70, so the box is 120 by 70.
                int main_left = Math.min(Math.min(icon_left, text_left), left);
                int main_right = Math.max(Math.max(icon_right, text_right), left + width);
                int main_bottom = Math.max(Math.max(icon_bottom, text_bottom), top + height);
                int main_width = main_right - main_left;
                int main_height = main_bottom - main_top;
                //设置总布局
                FrameLayout.LayoutParams mainParam = new FrameLayout.LayoutParams(main_width, main_height);
                // This view takes the box size, and its margins place it at the box's top-left
                // corner in its parent.
                mainParam.topMargin = main_top;
                mainParam.leftMargin = main_left;
                setLayoutParams(mainParam);

                //设置背景图层的样式
                FrameLayout.LayoutParams bg_param = new FrameLayout.LayoutParams(icon_width, icon_height);
                // Each layer's margins are its own corner minus the box corner, which turns parent
                // coordinates into rootLayout coordinates. In the example the background gets top
                // 20 and left 10.
                bg_param.topMargin = icon_top - main_top;
                bg_param.leftMargin = icon_left - main_left;
                backgroundView.setLayoutParams(bg_param);
                //设置文本图层的样式
                FrameLayout.LayoutParams textParam = new FrameLayout.LayoutParams(text_right - text_left, text_bottom - text_top);
                textParam.topMargin = text_top - main_top;
                textParam.leftMargin = text_left - main_left;
                textView.setLayoutParams(textParam);

                //设置图片容器的样式
                FrameLayout.LayoutParams mediaParam = new FrameLayout.LayoutParams(width, height);
                mediaParam.topMargin = top - main_top;
                mediaParam.leftMargin = left - main_left;
                mediaContainer.setLayoutParams(mediaParam);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // These steps run whether or not a layout was applied. The logo row sits at the
        // bottom-right of the media container, above what the container holds now; a child added
        // later draws over it.
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        logoParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaContainer.addView(logoLayout, logoParams);
        setGGLogo(logoLayout);
        // The three layers are registered with the inherited openExitGameCallback collection. The
        // method returns true on every path that reaches its end.
        openExitGameCallback.add(backgroundView);//etj
        openExitGameCallback.add(mediaContainer);//mws
        openExitGameCallback.add(textView);//uhz
        return true;
    }
}
