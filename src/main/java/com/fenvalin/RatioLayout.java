package com.fenvalin;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.jh.cjdwjs.mi.R;

public class RatioLayout
  extends FrameLayout
{
  private float ratio = 0.0F;
  
  private int screenOrientation = -1;
  
  public RatioLayout(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }
  
  public float getRatio()
  {
    return this.ratio;
  }
  
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // Orientation 0 derives the width from the height, orientation 1 the height from the width.
    if (this.screenOrientation == 0)
    {
      int size = View.MeasureSpec.getSize(heightMeasureSpec);
      if (this.ratio != 0.0F) {
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int)(size * this.ratio), MeasureSpec.EXACTLY);
      }
    }
    else if (this.screenOrientation == 1)
    {
      int size = View.MeasureSpec.getSize(widthMeasureSpec);
      if (this.ratio != 0.0F) {
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int)(size / this.ratio), MeasureSpec.EXACTLY);
      }
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
  
  public void setRatio(float ratio)
  {
    this.ratio = ratio;
  }
  
  public void setScreenOrientation(int screenOrientation)
  {
    this.screenOrientation = screenOrientation;
  }
  
  public RatioLayout(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
    TypedArray array = context.obtainStyledAttributes(attrs, new int[] { R.attr.jsb, R.attr.ao8 });
    this.ratio = array.getFloat(0, 0.0F);
    this.screenOrientation = array.getInt(1, 0);
    array.recycle();
  }
  
  public RatioLayout(Context context)
  {
    super(context);
  }
}
