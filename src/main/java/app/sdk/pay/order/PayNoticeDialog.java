/*
 * Builds a payment notice dialog from resources looked up by name at run time. It shows a price
 * divided by 100 before formatting, a scrolling notice line and two optional buttons. If the main
 * layout resolves, it is inflated, its two blocks are ordered by a stored mode, and the panel,
 * header image and close button are sized for landscape or portrait before the window is made
 * transparent and full-screen. Otherwise a smaller fallback layout is shown centered at its own
 * size. Callers attach behavior afterwards with setActionListener and setOtherListener, because
 * the click handlers read the listener fields only when pressed.
 */
package app.sdk.pay.order;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.cjdwjs.mi.R;

import java.text.DecimalFormat;

import app.base.text.strings.table.StringDecoder;
import app.base.text.strings.table.StringDecoder2;
import app.device.KeyValueStore;
import app.device.LogUtil;
import app.ui.message.AdSizeUtil;

public class PayNoticeDialog extends Dialog {
    /**
     * The view fields stay null until initViews finds them, and which ones get set depends on the
     * branch. titleView, discountView and discountIcon are looked up only in the fallback branch.
     * contentPanel, headerImage, closeButton, firstBlock and privilegeGameTask are looked up only
     * in the main branch.
     */
    public TextView titleView = null;
    public TextView priceView = null;
    public TextView discountView = null;
    public TextView noticeView = null;
    public View otherButton = null;
    public View actionButton = null;
    public ImageView discountIcon = null;
    public ImageView closeButton = null;
    public ImageView headerImage = null;
    public LinearLayout contentPanel = null;
    public LinearLayout firstBlock = null;
    public LinearLayout privilegeGameTask = null;
    /**
     * These are the listeners the caller supplies. The button handlers forward clicks to them and
     * do nothing while they are null.
     */
    public View.OnClickListener otherListener = null;
    public View.OnClickListener actionListener = null;
    /**
     * These hold the resolved view ids of the two blocks so the layout rules can refer to them.
     * The value 0 means getIdentifier found no such resource.
     */
    public int certificationCallback = 0x0;
    public int listenerClassNames2 = 0x0;
    /**
     * Read from KeyValueStore in initViews with a default of 0. The values 0 and 1 choose the
     * block order, and any other value keeps the order given by the inflated layout.
     */
    public int layoutMode = 0x0;

    /**
     * The whole view tree is built in the constructor, so the dialog is ready to show when it
     * returns.
     */
    public PayNoticeDialog(Context context, int price, String notice) {
        super(context);
        initViews(context, price, notice);
    }

    @Override
    public void setTitle(CharSequence title) {
        // An empty title is ignored. So is any title when titleView was not found, which is always
        // the case in the main layout branch.
        if (title.length() > 0) {
            if (titleView != null) {
                titleView.setText(title);
            }
        }
    }

    /**
     * actionButton must have been found. A null listener hides the button and a non-null one shows
     * it, and the stored field is what the click handler reads.
     */
    public void setActionListener(View.OnClickListener listener) {
        actionButton.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        actionListener = listener;
    }

    /**
     * Works like setActionListener, but for otherButton and otherListener.
     */
    public void setOtherListener(View.OnClickListener listener) {
        otherButton.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        otherListener = listener;
    }

    /**
     * Takes effect only for a positive discount when both discount views exist, and only the
     * fallback branch looks those up. The fraction is shown as a truncated whole percentage, so
     * 0.155 is shown as 15 between two decoded strings.
     */
    public void setDiscount(float discount) {
        if (discount > 0 && discountView != null && discountIcon != null) {
            discountView.setText(StringDecoder2.decode(new byte[]{}, 143) + (int) (discount * 100) + StringDecoder.decode(new byte[]{}, 183));
            discountView.setVisibility(View.VISIBLE);
            discountIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each view and layout is resolved with getIdentifier by name in the app's package. If the
     * main layout's id comes back as 0, the fallback branch is built instead.
     */
    public void initViews(Context context, int price, String notice) {
        Resources privilegeGameTask5 = getContext().getResources();
        String priegeGameType = getContext().getPackageName();
        // The id of the main layout. A value above 0 means the resource exists.
        int storedPayType2 = privilegeGameTask5.getIdentifier(StringDecoder.decode(new byte[]{}, 44), StringDecoder.decode(new byte[]{}, 49), priegeGameType);
        // The mode is read before the branch, so it is logged together with the price in either
        // case.
        layoutMode = KeyValueStore.getInt(StringDecoder.decode(new byte[]{}, 97), StringDecoder2.decode(new byte[]{}, 149), 0);
        String priegeGameType2 = StringDecoder.decode(new byte[]{}, 1) + layoutMode + StringDecoder.decode(new byte[]{}, 193) + price;
        LogUtil.logDebugMessage(StringDecoder2.decode(new byte[]{}, 214), priegeGameType2);
        if (storedPayType2 > 0) {
            // Inflated without a parent, so the root's own layout params are not applied.
            // setContentView gives the content its size later.
            RelativeLayout storedPayType3 = (RelativeLayout) LayoutInflater.from(getContext()).inflate(storedPayType2, null);
            Resources privilegeGameTask = getContext().getResources();
            String priegeGameType3 = getContext().getPackageName();
            // The panel's id, kept because both orientation branches place the header above the
            // panel.
            int storedPayType4 = privilegeGameTask.getIdentifier(StringDecoder.decode(new byte[]{}, 125), StringDecoder2.decode(new byte[]{}, 205), priegeGameType3);
            Resources privilegeGameTask2 = getContext().getResources();
            String priegeGameType4 = getContext().getPackageName();
            // The header image's id, kept so that the landscape branch can put the close button to
            // its right.
            int storedPayType5 = privilegeGameTask2.getIdentifier(StringDecoder.decode(new byte[]{}, 229), StringDecoder.decode(new byte[]{}, 209), priegeGameType4);
            this.contentPanel = storedPayType3.findViewById(storedPayType4);
            headerImage = storedPayType3.findViewById(storedPayType5);
            Resources privilegeGameTask3 = getContext().getResources();
            String priegeGameType5 = getContext().getPackageName();
            noticeView = storedPayType3.findViewById(privilegeGameTask3.getIdentifier(StringDecoder2.decode(new byte[]{}, 159), StringDecoder2.decode(new byte[]{}, 25), priegeGameType5));
            Resources privilegeGameTask4 = getContext().getResources();
            String priegeGameType6 = getContext().getPackageName();
            priceView = storedPayType3.findViewById(privilegeGameTask4.getIdentifier(StringDecoder.decode(new byte[]{}, 11), StringDecoder2.decode(new byte[]{}, 43), priegeGameType6));
            Resources privilegeGameTask6 = getContext().getResources();
            String priegeGameType7 = getContext().getPackageName();
            otherButton = storedPayType3.findViewById(privilegeGameTask6.getIdentifier(StringDecoder.decode(new byte[]{}, 210), StringDecoder.decode(new byte[]{}, 33), priegeGameType7));
            Resources privilegeGameTask7 = getContext().getResources();
            String priegeGameType8 = getContext().getPackageName();
            actionButton = storedPayType3.findViewById(privilegeGameTask7.getIdentifier(StringDecoder2.decode(new byte[]{}, 110), StringDecoder.decode(new byte[]{}, 146), priegeGameType8));
            Resources privilegeGameTask8 = getContext().getResources();
            String priegeGameType9 = getContext().getPackageName();
            closeButton = storedPayType3.findViewById(privilegeGameTask8.getIdentifier(StringDecoder.decode(new byte[]{}, 107), StringDecoder2.decode(new byte[]{}, 175), priegeGameType9));
            Resources privilegeGameTask9 = getContext().getResources();
            String exitCallback2 = getContext().getPackageName();
            certificationCallback = privilegeGameTask9.getIdentifier(StringDecoder2.decode(new byte[]{}, 111), StringDecoder2.decode(new byte[]{}, 125), exitCallback2);
            Resources listenerClassNames22 = getContext().getResources();
            String listenerClassNames222 = getContext().getPackageName();
            listenerClassNames2 = listenerClassNames22.getIdentifier(StringDecoder2.decode(new byte[]{}, 153), StringDecoder.decode(new byte[]{}, 26), listenerClassNames222);
            // These are the two blocks whose vertical order the layout mode decides.
            this.firstBlock = (LinearLayout) storedPayType3.findViewById(certificationCallback);
            privilegeGameTask = (LinearLayout) storedPayType3.findViewById(listenerClassNames2);
            // The stored mode decides which of the two blocks is placed below the other
            if (layoutMode == 0) {
                // Mode 0 places the second block 10dp below the first.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.BELOW, certificationCallback);
                layoutParams.topMargin = AdSizeUtil.dipToPx(context, 10);
                privilegeGameTask.setLayoutParams(layoutParams);
            } else if (layoutMode == 1) {
                // Mode 1 is the reverse: the first block goes 10dp below the second.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.BELOW, listenerClassNames2);
                layoutParams.topMargin = AdSizeUtil.dipToPx(context, 10);
                this.firstBlock.setLayoutParams(layoutParams);
            }
            // A zero or negative price leaves the price text as the layout has it. The price is
            // divided by 100 before formatting, so 1990 is formatted from 19.9 with the decoded
            // pattern and then given the decoded suffix.
            if (price > 0) {
                DecimalFormat storedPayType6 = new DecimalFormat(StringDecoder2.decode(new byte[]{}, 93));
                if (priceView != null) {
                    String priegeGameType10 = storedPayType6.format(price / 100.0) + StringDecoder.decode(new byte[]{}, 3);
                    priceView.setText(priegeGameType10);
                }
            }
            // notice must not be null. An empty notice leaves the text view as laid out.
            if (notice.length() > 0) {
                if (noticeView != null) {
                    noticeView.setText(notice);
                    // A repeat limit of -1 repeats the marquee without end, and focus is requested
                    // so the text can scroll.
                    noticeView.setHorizontallyScrolling(true);
                    noticeView.setMarqueeRepeatLimit(-1);
                    noticeView.setClickable(true);
                    noticeView.setFocusableInTouchMode(true);
                    noticeView.requestFocus();
                    // A tap asks for focus again, so the notice can resume scrolling after another
                    // view has taken focus.
                    noticeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            noticeView.setClickable(true);
                            noticeView.setFocusableInTouchMode(true);
                            noticeView.requestFocus();
                        }
                    });
                }
            }
            // The close, other and action buttons are wired without null checks, so this layout
            // must contain all three.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Forwards to whichever listener is set at the moment of the click, so
            // setOtherListener may be called after construction.
            otherButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (otherListener != null) {
                        otherListener.onClick(v);
                    }
                }
            });
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onClick(v);
                    }
                }
            });
            // The screen size in pixels decides the orientation branch. 60dp sets the header
            // height and 350dp caps the panel.
            DisplayMetrics storedPayType7 = new DisplayMetrics();
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(storedPayType7);
            int storedPayType8 = storedPayType7.widthPixels;
            int storedPayType9 = storedPayType7.heightPixels;
            int storedPayType10 = AdSizeUtil.dipToPx(getContext(), 60);
            int storedPayType11 = AdSizeUtil.dipToPx(getContext(), 350);
            String storedPayType12 = StringDecoder.decode(new byte[]{}, 162) + storedPayType11 + StringDecoder.decode(new byte[]{}, 30) + storedPayType8 + StringDecoder2.decode(new byte[]{}, 242) + storedPayType9;
            LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 130), storedPayType12);
            if (storedPayType8 > storedPayType9) {
                // Landscape: size by the screen height, capped at 350dp
                int storedPayType13 = storedPayType9 > storedPayType11 ? storedPayType11 : storedPayType9;
                // The panel is a side length less 60dp wide and less 70dp high, where the side is
                // the screen height capped at 350dp. For example, with 350dp at 1050 px, 60dp at
                // 180 px and a 1080 px high screen, the side is 1050, the panel is 870 wide and
                // 840 high, and its bottom margin is -180.
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(storedPayType13 - storedPayType10, storedPayType13 - storedPayType10 - AdSizeUtil.dipToPx(getContext(), 10));
                layoutParams2.bottomMargin = storedPayType10 * -1;
                layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                this.contentPanel.setLayoutParams(layoutParams2);
                String storedPayType14 = StringDecoder.decode(new byte[]{}, 104) + storedPayType13;
                LogUtil.logDebugMessage(StringDecoder2.decode(new byte[]{}, 250), storedPayType14);
                storedPayType14 = StringDecoder2.decode(new byte[]{}, 210) + storedPayType10;
                LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 80), storedPayType14);
                // The header spans the side less 70dp at each end and is 60dp high. It sits above
                // the panel with a -34dp bottom margin, so it overlaps the panel's top edge.
                int priegeGameType11 = AdSizeUtil.dipToPx(getContext(), 70);
                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(storedPayType13 - priegeGameType11 * 2, storedPayType10);
                layoutParams3.bottomMargin = AdSizeUtil.dipToPx(getContext(), -34);
                layoutParams3.topMargin = AdSizeUtil.dipToPx(getContext(), 10);
                layoutParams3.addRule(RelativeLayout.ABOVE, storedPayType4);
                layoutParams3.addRule(RelativeLayout.CENTER_HORIZONTAL);
                headerImage.setLayoutParams(layoutParams3);
                // The close button is 40dp square and sits 10dp to the right of the header, with
                // an 18dp top margin.
                int storedPayType16 = AdSizeUtil.dipToPx(getContext(), 40);
                RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(storedPayType16, storedPayType16);
                layoutParams4.addRule(RelativeLayout.RIGHT_OF, storedPayType5);
                layoutParams4.leftMargin = AdSizeUtil.dipToPx(getContext(), 10);
                layoutParams4.topMargin = AdSizeUtil.dipToPx(getContext(), 18);
                closeButton.setLayoutParams(layoutParams4);
            } else {
                // In portrait the panel fills the width less 30dp on each side, is 350dp high and
                // is centered. The header is the width less 70dp on each side, above the panel
                // with a -22dp bottom margin. The close button keeps its params from the layout.
                int priegeGameType12 = AdSizeUtil.dipToPx(getContext(), 30);
                RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, storedPayType11);
                layoutParams5.rightMargin = priegeGameType12;
                layoutParams5.leftMargin = priegeGameType12;
                layoutParams5.addRule(RelativeLayout.CENTER_IN_PARENT);
                this.contentPanel.setLayoutParams(layoutParams5);
                priegeGameType12 = AdSizeUtil.dipToPx(getContext(), 70);
                RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, storedPayType10);
                layoutParams6.rightMargin = priegeGameType12;
                layoutParams6.leftMargin = priegeGameType12;
                layoutParams6.bottomMargin = AdSizeUtil.dipToPx(getContext(), -22);
                layoutParams6.addRule(RelativeLayout.ABOVE, storedPayType4);
                layoutParams6.addRule(RelativeLayout.CENTER_HORIZONTAL);
                headerImage.setLayoutParams(layoutParams6);
            }
            // Android requires requestWindowFeature before setContentView, and calling it
            // afterwards throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(storedPayType3, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // The dim, decor padding and background are cleared and the window is stretched to
            // full screen, so only the inflated layout draws over what lies behind.
            Window privilegeGameTask10 = getWindow();
            if (privilegeGameTask10 != null) {
                privilegeGameTask10.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                privilegeGameTask10.getDecorView().setPadding(0, 0, 0, 0);
                privilegeGameTask10.setBackgroundDrawable(new ColorDrawable(0));
                privilegeGameTask10.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                privilegeGameTask10.setDimAmount(0f);
            }
        } else {
            // Fallback layout when the full-screen layout resource is not present
            String storedPayType15 = context.getPackageName();
            // In the fallback the window is centered and sized to wrap its content, and these
            // attributes are set before the content view.
            Window privilegeGameTask11 = getWindow();
            WindowManager.LayoutParams privilegeGameTask12 = privilegeGameTask11.getAttributes();
            privilegeGameTask11.setGravity(Gravity.CENTER);
            privilegeGameTask12.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            privilegeGameTask12.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            privilegeGameTask11.setAttributes(privilegeGameTask12);
            Resources privilegeGameTask13 = context.getResources();
            String priegeGameType13 = context.getPackageName();
            int miniParoType = privilegeGameTask13.getIdentifier(StringDecoder2.decode(new byte[]{}, 190), StringDecoder2.decode(new byte[]{}, 47), priegeGameType13);
            // Unlike the other views, this one is found by a fixed R id rather than by a name
            // lookup.
            ViewGroup miniParoType2 = (ViewGroup) LayoutInflater.from(context).inflate(miniParoType, null);
            ((TextView) miniParoType2.findViewById(R.id.txt_kfdh)).setText(StringDecoder2.decode(new byte[]{}, 207));
            setContentView(miniParoType2);
            // The window background is a drawable resource found by name.
            miniParoType = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 47), StringDecoder2.decode(new byte[]{}, 61), storedPayType15);
            getWindow().setBackgroundDrawableResource(miniParoType);
            // Follows the same price rule as the main branch. Here the price view is a local found
            // on the dialog, so priceView stays null.
            if (price > 0) {
                DecimalFormat priegeGameType10 = new DecimalFormat(StringDecoder2.decode(new byte[]{}, 219));
                Resources priegeGameType14 = context.getResources();
                String storedPayType16 = context.getPackageName();
                TextView storedPayType17 = (TextView) findViewById(priegeGameType14.getIdentifier(StringDecoder2.decode(new byte[]{}, 117), StringDecoder.decode(new byte[]{}, 152), storedPayType16));
                if (storedPayType17 != null) {
                    String payType2 = priegeGameType10.format(price / 100.0) + StringDecoder.decode(new byte[]{}, 81);
                    storedPayType17.setText(payType2);
                }
            }
            // Follows the same notice handling as the main branch, but adds no tap handler that
            // asks for focus again.
            if (notice.length() > 0) {
                Resources privilegeGameTask14 = context.getResources();
                String payType3 = context.getPackageName();
                TextView payType4 = (TextView) findViewById(privilegeGameTask14.getIdentifier(StringDecoder.decode(new byte[]{}, 239), StringDecoder.decode(new byte[]{}, 79), payType3));
                if (payType4 != null) {
                    payType4.setHorizontallyScrolling(true);
                    payType4.setMarqueeRepeatLimit(-1);
                    payType4.setClickable(true);
                    payType4.setFocusableInTouchMode(true);
                    payType4.requestFocus();
                    payType4.setText(notice);
                }
            }
            Resources priegeGameType15 = context.getResources();
            String payType5 = context.getPackageName();
            // Found only in this branch, which is why setDiscount has an effect only with the
            // fallback layout.
            discountView = (TextView) findViewById(priegeGameType15.getIdentifier(StringDecoder.decode(new byte[]{}, 3), StringDecoder.decode(new byte[]{}, 177), payType5));
            Resources priegeGameType16 = context.getResources();
            String payType6 = context.getPackageName();
            discountIcon = (ImageView) findViewById(priegeGameType16.getIdentifier(StringDecoder.decode(new byte[]{}, 34), StringDecoder.decode(new byte[]{}, 32), payType6));
            Resources priegeGameType17 = context.getResources();
            String payType7 = context.getPackageName();
            // The close button is optional here and is wired only if found.
            ImageButton storedPayType18 = (ImageButton) findViewById(priegeGameType17.getIdentifier(StringDecoder.decode(new byte[]{}, 95), StringDecoder2.decode(new byte[]{}, 142), payType7));
            if (storedPayType18 != null) {
                storedPayType18.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        dismiss();
                    }
                });
            }
            Resources payType8 = context.getResources();
            String payType9 = context.getPackageName();
            // Wired if found, then hidden until setOtherListener supplies a listener.
            otherButton = (View) findViewById(payType8.getIdentifier(StringDecoder2.decode(new byte[]{}, 1), StringDecoder.decode(new byte[]{}, 170), payType9));
            if (otherButton != null) {
                otherButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (otherListener != null) {
                            otherListener.onClick(arg0);
                        }
                    }
                });
            }
            otherButton.setVisibility(View.GONE);
            Resources payType10 = context.getResources();
            String payType11 = context.getPackageName();
            // Handled like otherButton: wired if found, then hidden until setActionListener
            // supplies a listener.
            actionButton = (View) findViewById(payType10.getIdentifier(StringDecoder2.decode(new byte[]{}, 105), StringDecoder.decode(new byte[]{}, 175), payType11));
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        if (actionListener != null) {
                            actionListener.onClick(arg0);
                        }
                    }
                });
            }
            actionButton.setVisibility(View.GONE);
            Resources listenerClassNames2 = context.getResources();
            String appListenerClas = context.getPackageName();
            // titleView is set only here, so setTitle changes text only in the fallback layout.
            titleView = (TextView) findViewById(listenerClassNames2.getIdentifier(StringDecoder2.decode(new byte[]{}, 38), StringDecoder2.decode(new byte[]{}, 73), appListenerClas));
        }
    }
}
