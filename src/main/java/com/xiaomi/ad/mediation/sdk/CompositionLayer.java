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
    public void setContentsVisible(boolean contentsVisible) {
        super.setContentsVisible(contentsVisible);
        for (BaseLayer baseLayer : children) {
            baseLayer.setContentsVisible(contentsVisible);
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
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
    public void drawLayer(Canvas canvas, Matrix matrix, int parentAlpha) {
        TraceCompat.beginSection(u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 177));
        this.clipRect.set(0.0f, 0.0f, layerModel.q(), layerModel.x());
        matrix.mapRect(this.clipRect);
        boolean useSaveLayer = lottieDrawable.l() && this.children.size() > 1 && parentAlpha != 255;
        if (useSaveLayer) {
            this.layerPaint.setAlpha(parentAlpha);
            CanvasUtils.saveLayer(canvas, this.clipRect, this.layerPaint);
        } else {
            canvas.save();
        }
        if (useSaveLayer) {
            parentAlpha = 255;
        }
        for (int size = this.children.size() - 1; size >= 0; size--) {
            boolean ignoreClip = !this.visible
                    && u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 239).equals(layerModel.r());
            boolean shouldDraw = true;
            if (!ignoreClip && !this.clipRect.isEmpty()) {
                shouldDraw = canvas.clipRect(this.clipRect);
            }
            if (shouldDraw) {
                this.children.get(size).draw(canvas, matrix, parentAlpha);
            }
        }
        canvas.restore();
        TraceCompat.endSection(u8975u8975u8070u7e92u6b1a_2.欚矘聰矘矘(new byte[]{}, 62));
    }

    @Override
    public void getBounds(RectF rectF, Matrix matrix, boolean applyParents) {
        super.getBounds(rectF, matrix, applyParents);
        for (int size = this.children.size() - 1; size >= 0; size--) {
            this.tempRect.set(0.0f, 0.0f, 0.0f, 0.0f);
            this.children.get(size).getBounds(this.tempRect, boundsMatrix, true);
            rectF.union(this.tempRect);
        }
    }

    @Override
    public <T> void addValueCallback(T property, ValueCallback2<T> callback) {
        super.addValueCallback(property, callback);
        if (property == PropertyKeys.COMPOSITION_OPACITY) {
            if (callback == null) {
                if (this.opacityAnimation != null) {
                    this.opacityAnimation.setValueCallback((ValueCallback2<Float>) null);
                }
                return;
            }
            ValueCallbackAnimation<Float> callbackAnimation =
                    new ValueCallbackAnimation<>((ValueCallback2<Float>) callback);
            this.opacityAnimation = callbackAnimation;
            callbackAnimation.addUpdateListener(this);
            addAnimation(this.opacityAnimation);
        }
    }

    @Override
    public void setProgress(@FloatRange(from = 0.0, to = 1.0) float progress) {
        super.setProgress(progress);
        if (this.opacityAnimation != null) {
            float duration = lottieDrawable.w().b() + 0.01f;
            float startFrame = layerModel.f().j();
            progress = ((this.opacityAnimation.getValue() * layerModel.f().i()) - startFrame) / duration;
        }
        if (this.opacityAnimation == null) {
            progress -= layerModel.d();
        }
        if (layerModel.a() != 0.0f
                && !u6b1au77d8u8070u77d8u77d8.欚矘聰矘矘(new byte[]{}, 150).equals(layerModel.r())) {
            progress /= layerModel.a();
        }
        for (int size = this.children.size() - 1; size >= 0; size--) {
            this.children.get(size).setProgress(progress);
        }
    }

    @Override
    public void resolveChildKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        for (int i = 0; i < this.children.size(); i++) {
            this.children.get(i).resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
        }
    }
}
