package com.xiaomi.ad.mediation.sdk;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.LongSparseArray;

import com.bytedance.component.sdk.annotation.FloatRange;

import java.util.ArrayList;
import java.util.List;

import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8;
import u6b1au6b1au6b1au77d8u8975.u8975u8975u8070u7e92u6b1a.u8975u8975u8070u7e92u6b1a.u6b1au77d8u8070u77d8u77d8.u6b1au77d8u8070u77d8u77d8.u8975u8975u8070u7e92u6b1a_2;

public class CompositionLayer extends BaseLayer {
    public final List<BaseLayer> children;
    public final RectF tempRect = new RectF();
    public final RectF clipRect = new RectF();
    public final Paint layerPaint = new Paint();
    public boolean visible = true;
    public BaseKeyframeAnimation<Float, Float> opacityAnimation;

    @Override
    public void setContentsVisible(boolean z) {
        super.setContentsVisible(z);
        for (BaseLayer baseLayer : children) {
            baseLayer.setContentsVisible(z);
        }
    }

    public void setVisible(boolean z) {
        this.visible = z;
    }

    public CompositionLayer(com.bytedance.adsdk.lottie.v lottieDrawable, com.bytedance.adsdk.lottie.d.d.tg layerModel,
            List<com.bytedance.adsdk.lottie.d.d.tg> layerModels, Composition composition) {
        super(lottieDrawable, layerModel);
        int i;
        BaseLayer parentLayer;
        children = new ArrayList<>();
        AnimatableTransform transform = layerModel.m();
        if (transform != null) {
            BaseKeyframeAnimation<Float, Float> animation = transform.createOpacityAnimation();
            this.opacityAnimation = animation;
            addAnimation(animation);
            this.opacityAnimation.addUpdateListener(this);
        } else {
            this.opacityAnimation = null;
        }
        LongSparseArray<BaseLayer> longSparseArray = new LongSparseArray<>(composition.getLayers().size());
        // layer waiting for its matte, which is the next created layer
        BaseLayer baseLayer = null;
        for (i = layerModels.size() - 1; i >= 0; i--) {
            com.bytedance.adsdk.lottie.d.d.tg layerModel2 = layerModels.get(i);
            BaseLayer layer = BaseLayer.create(this, layerModel2, lottieDrawable, composition);
            if (layer != null) {
                longSparseArray.put(layer.getLayerModel().h(), layer);
                if (baseLayer != null) {
                    baseLayer.setMatteLayer(layer);
                    baseLayer = null;
                } else {
                    this.children.add(0, layer);
                    switch (layerModel2.v()) {
                        case ADD:
                        case INVERT:
                            baseLayer = layer;
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        for (i = 0; i < longSparseArray.size(); i++) {
            BaseLayer baseLayer2 = longSparseArray.get(longSparseArray.keyAt(i));
            if (!(baseLayer2 == null || (parentLayer = longSparseArray.get(baseLayer2.getLayerModel().b())) == null)) {
                baseLayer2.setParentLayer(parentLayer);
            }
        }
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix matrix, int i) {
        TraceCompat.beginSection(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 177));
        this.clipRect.set(0.0f, 0.0f, layerModel.q(), layerModel.x());
        matrix.mapRect(this.clipRect);
        boolean useSaveLayer = lottieDrawable.l() && this.children.size() > 1 && i != 255;
        if (useSaveLayer) {
            this.layerPaint.setAlpha(i);
            CanvasUtils.saveLayer(canvas, this.clipRect, this.layerPaint);
        } else {
            canvas.save();
        }
        if (useSaveLayer) {
            i = 255;
        }
        for (int size = this.children.size() - 1; size >= 0; size--) {
            boolean ignoreClip = !this.visible
                    && u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 239).equals(layerModel.r());
            boolean shouldDraw = true;
            if (!ignoreClip && !this.clipRect.isEmpty()) {
                shouldDraw = canvas.clipRect(this.clipRect);
            }
            if (shouldDraw) {
                this.children.get(size).draw(canvas, matrix, i);
            }
        }
        canvas.restore();
        TraceCompat.endSection(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 62));
    }

    @Override
    public void getBounds(RectF rectF, Matrix matrix, boolean z) {
        super.getBounds(rectF, matrix, z);
        for (int size = this.children.size() - 1; size >= 0; size--) {
            this.tempRect.set(0.0f, 0.0f, 0.0f, 0.0f);
            this.children.get(size).getBounds(this.tempRect, boundsMatrix, true);
            rectF.union(this.tempRect);
        }
    }

    @Override
    public <T> void addValueCallback(T t, ValueCallback2<T> valueCallback2) {
        super.addValueCallback(t, valueCallback2);
        if (t == PropertyKeys.COMPOSITION_OPACITY) {
            if (valueCallback2 == null) {
                BaseKeyframeAnimation<Float, Float> baseKeyframeAnimation = this.opacityAnimation;
                if (baseKeyframeAnimation != null) {
                    baseKeyframeAnimation.setValueCallback((ValueCallback2<Float>) null);
                    return;
                }
                return;
            }
            ValueCallbackAnimation<Float> callbackAnimation =
                    new ValueCallbackAnimation<>((ValueCallback2<Float>) valueCallback2);
            this.opacityAnimation = callbackAnimation;
            callbackAnimation.addUpdateListener(this);
            addAnimation(this.opacityAnimation);
        }
    }

    @Override
    public void setProgress(@FloatRange(from = 0.0, to = 1.0) float f) {
        super.setProgress(f);
        if (this.opacityAnimation != null) {
            float duration = lottieDrawable.w().b() + 0.01f;
            float j = layerModel.f().j();
            f = ((this.opacityAnimation.getValue().floatValue() * layerModel.f().i()) - j) / duration;
        }
        if (this.opacityAnimation == null) {
            f -= layerModel.d();
        }
        if (layerModel.a() != 0.0f
                && !u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 150).equals(layerModel.r())) {
            f /= layerModel.a();
        }
        int size = this.children.size() - 1;
        while (true) {
            float f3 = f;
            if (size >= 0) {
                this.children.get(size).setProgress(f3);
                size--;
            } else {
                return;
            }
        }
    }

    @Override
    public void resolveChildKeyPath(KeyPath keyPath, int i, List<KeyPath> list, KeyPath keyPath2) {
        for (int i2 = 0; i2 < this.children.size(); i2++) {
            this.children.get(i2).resolveKeyPath(keyPath, i, list, keyPath2);
        }
    }
}
